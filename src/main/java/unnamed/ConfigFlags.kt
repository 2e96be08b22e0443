package unnamed

// Flags that RegexExtractor reads.
object ConfigFlags {
    @JvmField
    var EXTRACTION_PATTERN: ConfigFlag<String>? = null
}
