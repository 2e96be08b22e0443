package unnamed

// Shared pieces of the immutable lists; ITERATOR iterates over nothing.
object ImmutableLists {
    @JvmField
    val ITERATOR: ReadOnlyListIterator<Any> = object : ReadOnlyListIterator<Any>, ListIterator<Any> by emptyList<Any>().listIterator() {}
}
