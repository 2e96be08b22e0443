package unnamed

// A list that cannot change; EMPTY holds nothing.
class ImmutableArrayList<E>(items: List<E>) : List<E> by items {
    companion object {
        @JvmField
        val EMPTY = ImmutableArrayList<Any>(emptyList())
    }
}
