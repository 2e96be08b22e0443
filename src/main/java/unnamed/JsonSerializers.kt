package unnamed

import kotlinx.serialization.json.Json

object JsonSerializers {
    @JvmField
    val encoder: Json = Json

    /** Skips keys it does not know. */
    @JvmField
    val decoder: Json = Json { ignoreUnknownKeys = true }
}
