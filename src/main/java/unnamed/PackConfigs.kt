package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Configs written beside each Modified entry as N.json. FontConfig is in FontConfig.java.

@Serializable
data class TranslationConfig(val name: String, val id: Int)

/** The config of a map. */
@Serializable
data class PreviewConfig(val id: Int, val name: String, val size: Int, val width: Int, val height: Int)

@Serializable
data class AudioConfig(@SerialName("entry_name") val entryName: String)

@Serializable
data class GuiConfig(
    @SerialName("entry_name") val entryName: String,
    val animated: Boolean = false,
    @SerialName("number_of_horizontal_frames") val numberOfHorizontalFrames: Int = 0,
    @SerialName("milliseconds_per_frame") val millisecondsPerFrame: Int = 0,
    @SerialName("apply_original_size") val applyOriginalSize: Boolean = true
)

/** id is the mod's UUID in text form. */
@Serializable
data class ModConfig(val id: String, val enabled: Boolean)

@Serializable
data class CharacterConfig(val name: String)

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
)
