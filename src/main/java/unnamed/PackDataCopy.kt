package unnamed

import java.io.File
import java.util.UUID

/** Kotlin's named-argument copy of PackData. */
fun PackData.copy(
    icon: File = this.icon,
    title: String = this.title,
    descriptionRussian: String = this.descriptionRussian,
    descriptionEnglish: String = this.descriptionEnglish,
    guid: UUID = this.guid,
    version: Int = this.version,
    predefinedTags: Set<PredefinedTag> = this.predefinedTags,
    isBonus: Boolean = this.isBonus,
    bonusType: BonusType = this.bonusType,
    previews: List<File> = this.previews,
    gui: List<GuiItem> = this.gui,
    maps: List<MapItem> = this.maps,
    mods: List<Mod> = this.mods,
    fonts: List<FontItem> = this.fonts,
    audio: List<AudioItem> = this.audio,
    textures: List<TextureItem> = this.textures,
    characters: List<CharacterItem> = this.characters,
    translations: List<TranslationItem> = this.translations,
    authors: List<AuthorItem> = this.authors
) = PackData(
    icon, title, descriptionRussian, descriptionEnglish, guid, version, predefinedTags, isBonus, bonusType, previews,
    gui, maps, mods, fonts, audio, textures, characters, translations, authors
)
