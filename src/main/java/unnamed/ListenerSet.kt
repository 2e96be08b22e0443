package unnamed

// The listeners of an ad load, as a builder collected them.
class ListenerSet(val builder: ListenerSetBuilder)
