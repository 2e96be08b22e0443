package unnamed

// A list iterator that cannot change its list.
interface ReadOnlyListIterator<E> : ListIterator<E>
