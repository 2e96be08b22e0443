package unnamed

// Runtime extras a work start passes on.
class WorkRuntimeExtras
