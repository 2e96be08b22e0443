package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A file of saved authors, as the settings screen exports and imports it. */
@Serializable
class StorageFile(
    @JvmField val version: Int,
    @JvmField val authors: List<@Serializable(with = AuthorSerializer::class) StorageAuthor>,
) {
    /** Its serializer, named as the configs name theirs. */
    object Serializer : KSerializer<StorageFile> by serializer()
}

/** StorageAuthor's own serializer, typed for the list above. */
@Suppress("UNCHECKED_CAST")
private object AuthorSerializer : KSerializer<StorageAuthor> by (StorageAuthor.StorageAuthorSerializer.INSTANCE as KSerializer<StorageAuthor>)
