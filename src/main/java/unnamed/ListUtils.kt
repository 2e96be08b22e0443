@file:JvmName("ListUtils")

package unnamed

/** A copy of the list with the item at [index] replaced. */
fun <T> List<T>.replaceAt(index: Int, item: T): List<T> = toMutableList().apply { set(index, item) }
