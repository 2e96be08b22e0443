package unnamed

// One field of a FieldSnapshot.
class FieldEntry
