package unnamed

// Extractor flags that ExtractorsFactory reads.
object ExtractorHost {
    @JvmField
    val FLAGS = 0
}
