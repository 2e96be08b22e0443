package unnamed

// Metadata of a media item; DEFAULT is none.
class MetadataInfo {
    companion object {
        @JvmField
        val DEFAULT = MetadataInfo()
    }
}
