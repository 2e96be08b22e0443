package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Configs written beside each Modified entry as N.json. FontConfig is in FontConfig.java.
// Each Serializer hands on to the serialization plugin's serializer of its config.

@Serializable
data class TranslationConfig(val name: String, val id: Int) {
    object Serializer : KSerializer<TranslationConfig> by TranslationConfig.serializer()
}

/** The config of a map. */
@Serializable
data class PreviewConfig(val id: Int, val name: String, val size: Int, val width: Int, val height: Int) {
    object Serializer : KSerializer<PreviewConfig> by PreviewConfig.serializer()
}

/** id is the audio entry's name. */
@Serializable
data class AudioConfig(@SerialName("entry_name") val id: String) {
    object Serializer : KSerializer<AudioConfig> by AudioConfig.serializer()
}

@Serializable
data class GuiConfig(
    @SerialName("entry_name") val entryName: String,
    val animated: Boolean = false,
    @SerialName("number_of_horizontal_frames") val numberOfHorizontalFrames: Int = 0,
    @SerialName("milliseconds_per_frame") val millisecondsPerFrame: Int = 0,
    @SerialName("apply_original_size") val applyOriginalSize: Boolean = true
) {
    object Serializer : KSerializer<GuiConfig> by GuiConfig.serializer()
}

/** id is the mod's UUID in text form. */
@Serializable
data class ModConfig(val id: String, val enabled: Boolean) {
    object Serializer : KSerializer<ModConfig> by ModConfig.serializer()
}

@Serializable
data class CharacterConfig(val name: String) {
    object Serializer : KSerializer<CharacterConfig> by CharacterConfig.serializer()
}

/** Type 5 names an item texture by its index; any other type by its path. */
@Serializable
data class TextureConfig(
    val type: Int = 0,
    val path: String = "",
    val index: Int = 0,
    val animated: Boolean = false,
    @SerialName("number_of_horizontal_frames") val numberOfHorizontalFrames: Int = 0,
    @SerialName("milliseconds_per_frame") val millisecondsPerFrame: Int = 0,
    @SerialName("apply_original_size") val applyOriginalSize: Boolean = true
) {
    object Serializer : KSerializer<TextureConfig> by TextureConfig.serializer()
}
