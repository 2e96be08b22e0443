package unnamed

// Constructor marker of the FutureState.State classes.
class StateMarker
