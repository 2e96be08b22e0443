package unnamed

// Message schema a FieldSnapshot belongs to.
class Schema
