package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

object JsonSerializers {
    @JvmField
    val encoder = Codec(Json)

    /** Skips keys it does not know. */
    @JvmField
    val decoder = Codec(Json { ignoreUnknownKeys = true })

    /** Reads and writes Settings.json, skipping keys it does not know. */
    @JvmField
    val CODEC = decoder

    @JvmField
    val READER_CODEC = decoder

    /** Hands on to kotlinx Json's decodeFromString and encodeToString. */
    class Codec(private val json: Json) {
        fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): T = json.decodeFromString(deserializer, text)

        fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
    }
}
