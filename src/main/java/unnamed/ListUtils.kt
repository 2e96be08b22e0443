@file:JvmName("ListUtils")

package unnamed

/** A copy of the list with the item at [index] replaced. */
fun <T> List<T>.replaceAt(index: Int, item: T): List<T> = toMutableList().apply { set(index, item) }

/** The first list followed by the second: hands on to Kotlin's plus. */
fun <T> join(first: List<T>, second: List<T>): List<T> = first + second
