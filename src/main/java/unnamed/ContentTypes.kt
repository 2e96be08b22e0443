package unnamed

/** The extension each kind of entry gets in Modified/. One per kind, never "json" (the configs' own). */
object ContentTypes {
    class ContentType(@JvmField val extension: String, @JvmField val resourceType: ResourceType)

    @JvmField
    val ALL = ResourceType.values().map { ContentType(it.name.lowercase(), it) }
}
