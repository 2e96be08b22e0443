/*
 * Compares two names piece by piece, splitting each into runs of digits and runs of other
 * characters. Digit runs compare as numbers and other pairs as case-insensitive text, and the
 * first difference decides.
 */
package unnamed

/** Orders names with their numbers by value, so "2" comes before "10"; letters ignore case. */
object NaturalOrder {
    private val parts = Regex("\\d+|\\D+")

    @JvmStatic
    fun compare(first: String, second: String): Int {
        val a = parts.findAll(first).map { it.value }.iterator()
        val b = parts.findAll(second).map { it.value }.iterator()
        while (a.hasNext() && b.hasNext()) {
            val x = a.next()
            val y = b.next()
            val result = if (x[0].isDigit() && y[0].isDigit()) {
                // BigInteger keeps long digit runs from overflowing. For "file2" against "file10",
                // 2 is compared with 10 and the result is negative; "07" and "7" tie.
                x.toBigInteger().compareTo(y.toBigInteger())
            } else {
                x.compareTo(y, ignoreCase = true)
            }
            if (result != 0) return result
        }
        // When every pair ties, the name with pieces left sorts later, so "a" comes before "a1".
        return a.hasNext().compareTo(b.hasNext())
    }
}
