package unnamed

// Field offsets that FieldSnapshot compares.
class Layout(@JvmField val offsets: IntArray)
