package unnamed

// A media item as Window2 holds it.
class MediaItem(
    val mediaId: String,
    val clippingOptions: ClippingOptions,
    val uriProperties: UriProperties?,
    val manifest: Manifest,
    val metadata: MetadataInfo,
)
