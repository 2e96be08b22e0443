package unnamed

import kotlinx.serialization.Serializable

/** A file of saved authors, as the settings screen exports and imports it. */
@Serializable
class StorageFile(
    @JvmField val version: Int,
    @JvmField val authors: List<@Serializable(with = StorageAuthor.StorageAuthorSerializer::class) StorageAuthor>,
)
