package unnamed

// Comparison chain: the first comparison that differs decides the result.
class OrderingChain private constructor(private val result: Int) {
    fun compareFalseFirst(left: Boolean, right: Boolean): OrderingChain =
        if (result != 0) this else OrderingChain(left.compareTo(right))

    fun result() = result

    companion object {
        @JvmField
        val ACTIVE = OrderingChain(0)
    }
}
