package unnamed

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Settings.json of a pack, format 16 and later. Descriptions keep line breaks as "<br/>". */
@Serializable
class PackSettings(
    @JvmField val format: Int,
    @JvmField val title: String,
    @JvmField @Serializable(with = UuidSerializer::class) val guid: UUID,
    @JvmField @SerialName("description_russian") val descriptionRussian: String,
    @JvmField @SerialName("description_english") val descriptionEnglish: String,
    @JvmField val authors: List<PackAuthorInfo>,
    @JvmField val version: Int,
    @JvmField val tags: List<Int>,
    @JvmField @SerialName("is_bonus") val isBonus: Boolean,
    @JvmField @SerialName("bonus_type") val bonusType: Int
) {
    /** Hands on to the serialization plugin's serializer. */
    object Serializer : KSerializer<PackSettings> by PackSettings.serializer()
}

/** An author in Settings.json; file is the icon's name in Authors/, or "" for none; iconHeight is the icon's height. */
@Serializable
class PackAuthorInfo(
    @JvmField val file: String,
    @JvmField val name: String,
    @JvmField val color: String,
    @JvmField val link: String,
    @JvmField @SerialName("icon_height") val iconHeight: Int
)

/** Settings.json below format 16: all authors in one string. */
@Serializable
class LegacyPackSettings(
    @JvmField val format: Int,
    @JvmField val title: String,
    @JvmField @Serializable(with = UuidSerializer::class) val guid: UUID,
    @JvmField @SerialName("description_russian") val descriptionRussian: String,
    @JvmField @SerialName("description_english") val descriptionEnglish: String,
    @JvmField val authors: String,
    @JvmField val version: Int,
    @JvmField val tags: List<Int> = emptyList(),
    @JvmField @SerialName("is_bonus") val isBonus: Boolean = false,
    @JvmField @SerialName("bonus_type") val bonusType: Int = BonusType.DEFAULT.id
) {
    /** Hands on to the serialization plugin's serializer. */
    object Serializer : KSerializer<LegacyPackSettings> by LegacyPackSettings.serializer()
}

/** Just the format of a Settings.json (its version), read first to pick its layout. */
@Serializable
class SettingsVersionHeader(@JvmField @SerialName("format") val version: Int) {
    /** Hands on to the serialization plugin's serializer. */
    object Serializer : KSerializer<SettingsVersionHeader> by SettingsVersionHeader.serializer()
}

object UuidSerializer : KSerializer<UUID> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
