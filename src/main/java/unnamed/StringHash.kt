package unnamed

// Hash of one word of a string.
object StringHash {
    @JvmStatic
    fun of(value: String) = value.hashCode()
}
