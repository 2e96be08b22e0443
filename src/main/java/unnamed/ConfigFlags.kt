package unnamed

// Flags that RegexExtractor and BannerAdLoader read.
object ConfigFlags {
    @JvmField
    var EXTRACTION_PATTERN: ConfigFlag<String>? = null

    @JvmField
    var APPLY_REQUEST_OVERRIDE: ConfigFlag<Boolean>? = null

    @JvmField
    var REDUCED_LISTENERS: ConfigFlag<Boolean>? = null
}
