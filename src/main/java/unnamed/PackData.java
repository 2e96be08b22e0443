/*
 * Holds one pack's metadata (icon file, title, Russian and English descriptions, UUID, version,
 * tags, bonus flag and type) together with ten content lists, and can be written to and read from
 * an Android Parcel. writeToParcel and the CREATOR's createFromParcel form a matched pair: scalars
 * go first, then the tag set and every list as an int count followed by its items, so both sides
 * must keep the same field order. equals, hashCode and toString cover every field. The static copy
 * builds a new instance, choosing each field from an existing pack or from an argument according
 * to a bit mask.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Describes a pack: its metadata and the lists of content it contains.
 */
public final class PackData implements Parcelable {
    /**
     * The icon assigned to this pack.
     */
    public final File icon;

    /**
     * The title assigned to this pack.
     */
    public final String title;

    /**
     * The description in Russian assigned to this pack.
     */
    public final String descriptionRussian;

    /**
     * The description in English assigned to this pack.
     */
    public final String descriptionEnglish;

    /**
     * The unique identifier for this pack.
     */
    public final UUID guid;

    /**
     * The version of this pack.
     */
    public final int version;

    /**
     * The predefined tags assigned to this pack.
     */
    public final Set<PredefinedTag> predefinedTags;

    /**
     * {@code true} if this pack is considered bonus content, {@code false} otherwise.
     */
    public final boolean isBonus;

    /**
     * The type of bonus content this pack is associated with.
     *
     * @see #isBonus
     */
    public final BonusType bonusType;

    /**
     * The previews assigned to this pack.
     */
    public final List<File> previews;

    /**
     * The content lists, like previews, are stored by reference as passed in. The constructor does
     * not check them for null, yet hashCode and writeToParcel call methods on each, so each must
     * be non-null for those calls to succeed.
     */
    public final List<GuiItem> gui;

    public final List<MapItem> maps;

    public final List<Mod> mods;

    public final List<FontItem> fonts;

    public final List<AudioItem> audio;

    public final List<TextureItem> textures;

    public final List<CharacterItem> characters;

    public final List<TranslationItem> translations;

    public final List<AuthorItem> authors;

    /**
     * Creates a new instance with given properties. The icon, title, descriptions, guid and bonus type must not be
     * {@code null}.
     */
    public PackData(File icon, String title, String descriptionRussian, String descriptionEnglish, UUID guid, int version,
                    Set<PredefinedTag> predefinedTags, boolean isBonus, BonusType bonusType, List<? extends File> previews, List<GuiItem> gui,
                    List<MapItem> maps, List<Mod> mods, List<FontItem> fonts, List<AudioItem> audio, List<TextureItem> textures, List<CharacterItem> characters,
                    List<TranslationItem> translations, List<AuthorItem> authors) {
        // Only these six references are null-checked here, each throwing with the parameter name
        // in its message. predefinedTags and the lists are accepted unchecked, though copy checks
        // them before calling this constructor.
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(descriptionRussian, "descriptionRussian");
        Intrinsics.checkNotNullParameter(descriptionEnglish, "descriptionEnglish");
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(bonusType, "bonusType");
        this.icon = icon;
        this.title = title;
        this.descriptionRussian = descriptionRussian;
        this.descriptionEnglish = descriptionEnglish;
        this.guid = guid;
        this.version = version;
        this.predefinedTags = predefinedTags;
        this.isBonus = isBonus;
        this.bonusType = bonusType;
        // The wildcard list is cast unchecked to List<File>. Because the object is stored rather
        // than copied, later changes to the caller's list show through this field.
        this.previews = (List<File>) previews;
        this.gui = gui;
        this.maps = maps;
        this.mods = mods;
        this.fonts = fonts;
        this.audio = audio;
        this.textures = textures;
        this.characters = characters;
        this.translations = translations;
        this.authors = authors;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * mirrored in the other, or every later field would be read from the wrong position.
     */
    private static final class CREATORParcelCreator implements Creator<PackData> {
        @Override
        public PackData createFromParcel(Parcel parcel) {
            // Throws with the name parcel in the message when given null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            File icon = (File) parcel.readSerializable();
            String title = parcel.readString();
            String descriptionRussian = parcel.readString();
            String descriptionEnglish = parcel.readString();
            // Read as Object and cast to UUID only when the instance is built.
            Object guid = parcel.readSerializable();
            int version = parcel.readInt();
            // Each collection is preceded by its element count; for example, a count of 2 makes
            // the loop read exactly two tag records before the isBonus int.
            int itemCount = parcel.readInt();
            // LinkedHashSet keeps the tags in the order they were written; a record equal to one
            // already read is not added again.
            Set<PredefinedTag> predefinedTags = new LinkedHashSet<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                // Each tag is rebuilt by PredefinedTag's own creator, which must consume exactly
                // what that tag's writeToParcel wrote.
                predefinedTags.add(PredefinedTag.CREATOR.createFromParcel(parcel));
            }
            // Any nonzero int is read as true; writeToParcel writes 1 or 0.
            boolean isBonus = parcel.readInt() != 0;
            // The bonus type has no count or null marker; it is always read as one record,
            // matching the unconditional write.
            BonusType bonusType = BonusType.CREATOR.createFromParcel(parcel);
            // The same counter is reused for each following list, read fresh from the parcel
            // before each loop.
            itemCount = parcel.readInt();
            List<File> previews = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                // Previews travel as serialized File objects rather than through a creator.
                previews.add((File) parcel.readSerializable());
            }
            itemCount = parcel.readInt();
            List<GuiItem> gui = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                gui.add(GuiItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<MapItem> maps = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                maps.add(MapItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<Mod> mods = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                mods.add(Mod.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<FontItem> fonts = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                fonts.add(FontItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<AudioItem> audio = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                audio.add(AudioItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<TextureItem> textures = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                textures.add(TextureItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<CharacterItem> characters = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                characters.add(CharacterItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<TranslationItem> translations = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                translations.add(TranslationItem.CREATOR.createFromParcel(parcel));
            }
            itemCount = parcel.readInt();
            List<AuthorItem> authors = new ArrayList<>(itemCount);
            for (int index = 0; index != itemCount; ++index) {
                authors.add(AuthorItem.CREATOR.createFromParcel(parcel));
            }
            // The constructor re-runs its null checks, so a parcel whose title or descriptions
            // were written as null fails here.
            return new PackData(icon, title, descriptionRussian, descriptionEnglish, (UUID) guid, version, predefinedTags, isBonus, bonusType, previews,
                    gui, maps, mods, fonts, audio, textures, characters, translations, authors);
        }

        @Override
        public PackData[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the requested size.
            return new PackData[size];
        }
    }

    /**
     * Compares this instance with another object. Returns {@code true} if the other object satisfies one of the
     * following conditions:
     * <ul>
     *     <li>The other object is the same instance.</li>
     *     <li>The other object's properties are structurally equal to this instance by comparing every property.</li>
     * </ul>
     * Returns {@code false} otherwise.
     * @param other The other object to compare with this instance.
     * @return {@code true} if the other object is equal to this instance, {@code false} otherwise.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an instance always equals itself without comparing any fields.
        if (this == other) {
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(other instanceof PackData)) {
            return false;
        }
        PackData that = (PackData) other;
        // Intrinsics.areEqual is null-safe and delegates to equals. As a result, the tag set
        // compares regardless of order, while every list must match element by element in the same
        // order.
        return Intrinsics.areEqual(icon, that.icon) &&
                Intrinsics.areEqual(title, that.title) &&
                Intrinsics.areEqual(descriptionRussian, that.descriptionRussian) &&
                Intrinsics.areEqual(descriptionEnglish, that.descriptionEnglish) &&
                Intrinsics.areEqual(guid, that.guid) &&
                version == that.version &&
                Intrinsics.areEqual(predefinedTags, that.predefinedTags) &&
                isBonus == that.isBonus &&
                Intrinsics.areEqual(bonusType, that.bonusType) &&
                Intrinsics.areEqual(previews, that.previews) &&
                Intrinsics.areEqual(gui, that.gui) &&
                Intrinsics.areEqual(maps, that.maps) &&
                Intrinsics.areEqual(mods, that.mods) &&
                Intrinsics.areEqual(fonts, that.fonts) &&
                Intrinsics.areEqual(audio, that.audio) &&
                Intrinsics.areEqual(textures, that.textures) &&
                Intrinsics.areEqual(characters, that.characters) &&
                Intrinsics.areEqual(translations, that.translations) &&
                Intrinsics.areEqual(authors, that.authors);
    }

    /**
     * Computes a hash code for this instance from all its properties.
     * @return A numeric value assigned to this instance based on its properties.
     */
    @Override
    public int hashCode() {
        // Follows the multiply-by-31 scheme: each step adds a field's hash to the running value
        // and multiplies by 31, and the authors hash is added last without a multiply. The tag set
        // and each list are dereferenced directly, so a null one throws NullPointerException.
        int result = icon.hashCode() * 31;
        // The three strings are folded in through HashCodes.combine with multiplier 31.
        result = HashCodes.combine(title, result, 31);
        result = HashCodes.combine(descriptionRussian, result, 31);
        result = HashCodes.combine(descriptionEnglish, result, 31);
        // Example: with a guid hash of 10, a running value of 0 and version 3, this gives ((10 +
        // 0) * 31 + 3) * 31 = 9703.
        result = ((guid.hashCode() + result) * 31 + version) * 31;
        // A set's hash is the sum of its element hashes, so tag order does not change it.
        result = (predefinedTags.hashCode() + result) * 31;
        // The flag counts as 1 or 0, and the bonus type contributes its id field rather than its
        // hashCode.
        result = ((result + (isBonus ? 1 : 0)) * 31 + bonusType.id) * 31;
        // Each list hash depends on element order, consistent with equals treating reordered lists
        // as unequal.
        result = (previews.hashCode() + result) * 31;
        result = (gui.hashCode() + result) * 31;
        result = (maps.hashCode() + result) * 31;
        result = (mods.hashCode() + result) * 31;
        result = (fonts.hashCode() + result) * 31;
        result = (audio.hashCode() + result) * 31;
        result = (textures.hashCode() + result) * 31;
        result = (characters.hashCode() + result) * 31;
        result = (translations.hashCode() + result) * 31;
        return authors.hashCode() + result;
    }

    /**
     * Converts this instance to a readable string listing all its properties.
     * @return A string representing this instance and all its properties.
     */
    @Override
    public String toString() {
        // Produces text of the form PackData(icon=..., title=..., ...) with fields in declaration
        // order, relying on each element's own toString for the collections.
        return new StringBuilder("PackData(icon=").append(icon).append(", title=").append(title).append(", descriptionRussian=")
                .append(descriptionRussian).append(", descriptionEnglish=").append(descriptionEnglish).append(", guid=")
                .append(guid).append(", version=").append(version).append(", predefinedTags=")
                .append(predefinedTags).append(", isBonus=").append(isBonus).append(", bonusType=")
                .append(bonusType).append(", previews=").append(previews).append(", gui=").append(gui)
                .append(", maps=").append(maps).append(", mods=").append(mods).append(", fonts=")
                .append(fonts).append(", audio=").append(audio).append(", textures=").append(textures)
                .append(", characters=").append(characters).append(", translations=").append(translations)
                .append(", authors=").append(authors).append(')').toString();
    }

    /**
     * Writes this instance to the given Parcel.
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract createFromParcel relies on: icon as a serializable,
        // three strings, guid as a serializable, version, count-prefixed tags, isBonus as 1 or 0,
        // the bonus type, then the ten lists.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeSerializable(icon);
        parcel.writeString(title);
        parcel.writeString(descriptionRussian);
        parcel.writeString(descriptionEnglish);
        parcel.writeSerializable(this.guid);
        parcel.writeInt(version);
        // Tags are written in the set's iteration order, which the reader restores through its
        // LinkedHashSet.
        Set<PredefinedTag> tagSet = predefinedTags;
        // An empty set writes just the count 0 and no records.
        parcel.writeInt(tagSet.size());
        for (PredefinedTag predefinedTag : tagSet) {
            predefinedTag.writeToParcel(parcel, flags);
        }
        parcel.writeInt(isBonus ? 1 : 0);
        bonusType.writeToParcel(parcel, flags);
        // Previews are written with writeSerializable one by one, matching the reader's
        // readSerializable loop.
        List<File> iconList = previews;
        parcel.writeInt(iconList.size());
        for (File file : iconList) {
            parcel.writeSerializable(file);
        }
        List<GuiItem> guiList = gui;
        parcel.writeInt(guiList.size());
        for (GuiItem guiItem : guiList) {
            guiItem.writeToParcel(parcel, flags);
        }
        List<MapItem> mapsList = maps;
        parcel.writeInt(mapsList.size());
        for (MapItem mapItem : mapsList) {
            mapItem.writeToParcel(parcel, flags);
        }
        List<Mod> modsList = mods;
        parcel.writeInt(modsList.size());
        for (Mod mod : modsList) {
            mod.writeToParcel(parcel, flags);
        }
        List<FontItem> fontsList = fonts;
        parcel.writeInt(fontsList.size());
        for (FontItem fontItem : fontsList) {
            fontItem.writeToParcel(parcel, flags);
        }
        List<AudioItem> audioList = audio;
        parcel.writeInt(audioList.size());
        for (AudioItem audioItem : audioList) {
            audioItem.writeToParcel(parcel, flags);
        }
        List<TextureItem> texturesList = textures;
        parcel.writeInt(texturesList.size());
        for (TextureItem textureItem : texturesList) {
            textureItem.writeToParcel(parcel, flags);
        }
        List<CharacterItem> charactersList = characters;
        parcel.writeInt(charactersList.size());
        for (CharacterItem characterItem : charactersList) {
            characterItem.writeToParcel(parcel, flags);
        }
        List<TranslationItem> translationsList = translations;
        parcel.writeInt(translationsList.size());
        for (TranslationItem translationItem : translationsList) {
            translationItem.writeToParcel(parcel, flags);
        }
        List<AuthorItem> authorsList = authors;
        parcel.writeInt(authorsList.size());
        for (AuthorItem authorItem : authorsList) {
            authorItem.writeToParcel(parcel, flags);
        }
    }

    /**
     * Specifies the creator for this class which can create instances of this class from a Parcel.
     */
    public static final Creator<PackData> CREATOR = new CREATORParcelCreator();

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshalled representation.
     * @return Always 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a copy of {@code pack}. Each property whose bit is set in {@code defaultMask} is taken from
     * {@code pack}, the others from the matching argument.
     */
    public static PackData copy(PackData pack, File icon, String title, String descriptionRussian,
                                String descriptionEnglish, UUID guid, int version, Set predefinedTags, boolean isBonus,
                                BonusType bonusType, List previews, List gui, List maps, List mods, List fonts,
                                List audio, List textures, List characters, List translations, List authors,
                                int defaultMask) {
        List newAuthors;
        List newTranslations;
        List newCharacters;
        List newTextures;
        List newAudio;
        List newFonts;
        List newMods;
        List newMaps;
        List newPreviews;
        List newGui;
        BonusType newBonusType;
        boolean newIsBonus;
        Set newPredefinedTags;
        UUID newGuid;
        String newDescriptionEnglish;
        String newDescriptionRussian;
        String newTitle;
        File newIcon;
        // Bit values follow constructor order from icon (1) to authors (262144, bit 18). Example:
        // a defaultMask of 34 = 2 + 32 keeps the title and version of pack and takes every other
        // field from the arguments; a mask of 0 takes everything from the arguments.
        if ((defaultMask & 1) != 0) {
            newIcon = pack.icon;
        } else {
            newIcon = icon;
        }
        if ((defaultMask & 2) != 0) {
            newTitle = pack.title;
        } else {
            newTitle = title;
        }
        if ((defaultMask & 4) != 0) {
            newDescriptionRussian = pack.descriptionRussian;
        } else {
            newDescriptionRussian = descriptionRussian;
        }
        if ((defaultMask & 8) != 0) {
            newDescriptionEnglish = pack.descriptionEnglish;
        } else {
            newDescriptionEnglish = descriptionEnglish;
        }
        if ((defaultMask & 16) != 0) {
            newGuid = pack.guid;
        } else {
            newGuid = guid;
        }
        // The version parameter is overwritten in place instead of getting a separate local.
        if ((defaultMask & 32) != 0) {
            version = pack.version;
        }
        if ((defaultMask & 64) != 0) {
            newPredefinedTags = pack.predefinedTags;
        } else {
            newPredefinedTags = predefinedTags;
        }
        if ((defaultMask & 128) != 0) {
            newIsBonus = pack.isBonus;
        } else {
            newIsBonus = isBonus;
        }
        if ((defaultMask & 256) != 0) {
            newBonusType = pack.bonusType;
        } else {
            newBonusType = bonusType;
        }
        if ((defaultMask & 512) != 0) {
            newPreviews = pack.previews;
        } else {
            newPreviews = previews;
        }
        if ((defaultMask & 1024) != 0) {
            newGui = pack.gui;
        } else {
            newGui = gui;
        }
        if ((defaultMask & 2048) != 0) {
            newMaps = pack.maps;
        } else {
            newMaps = maps;
        }
        if ((defaultMask & 4096) != 0) {
            newMods = pack.mods;
        } else {
            newMods = mods;
        }
        if ((defaultMask & 8192) != 0) {
            newFonts = pack.fonts;
        } else {
            newFonts = fonts;
        }
        // 0x4000 and 0x8000 are 16384 and 32768, bits 14 and 15 of the same sequence.
        if ((defaultMask & 0x4000) != 0) {
            newAudio = pack.audio;
        } else {
            newAudio = audio;
        }
        if ((defaultMask & 0x8000) != 0) {
            newTextures = pack.textures;
        } else {
            newTextures = textures;
        }
        if ((defaultMask & 65536) != 0) {
            newCharacters = pack.characters;
        } else {
            newCharacters = characters;
        }
        if ((defaultMask & 131072) != 0) {
            newTranslations = pack.translations;
        } else {
            newTranslations = translations;
        }
        if ((defaultMask & 262144) != 0) {
            newAuthors = pack.authors;
        } else {
            newAuthors = authors;
        }
        // This runs after the selection. When no bit is set, pack is never read before this point,
        // so this call is what rejects a null pack; with any bit set, a null pack already throws
        // while its field is read.
        Objects.requireNonNull(pack);
        // Unlike the constructor, copy null-checks every reference field, including the tag set
        // and all lists, so a copy never carries a null collection.
        Intrinsics.checkNotNullParameter(newIcon, "icon");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newDescriptionRussian, "descriptionRussian");
        Intrinsics.checkNotNullParameter(newDescriptionEnglish, "descriptionEnglish");
        Intrinsics.checkNotNullParameter(newGuid, "guid");
        Intrinsics.checkNotNullParameter(newPredefinedTags, "predefinedTags");
        Intrinsics.checkNotNullParameter(newBonusType, "bonusType");
        Intrinsics.checkNotNullParameter(newPreviews, "previews");
        Intrinsics.checkNotNullParameter(newGui, "gui");
        Intrinsics.checkNotNullParameter(newMaps, "maps");
        Intrinsics.checkNotNullParameter(newMods, "mods");
        Intrinsics.checkNotNullParameter(newFonts, "fonts");
        Intrinsics.checkNotNullParameter(newAudio, "audio");
        Intrinsics.checkNotNullParameter(newTextures, "textures");
        Intrinsics.checkNotNullParameter(newCharacters, "characters");
        Intrinsics.checkNotNullParameter(newTranslations, "translations");
        Intrinsics.checkNotNullParameter(newAuthors, "authors");
        // Field values are shared with pack or with the arguments; nothing is copied deeply.
        return new PackData(newIcon, newTitle, newDescriptionRussian, newDescriptionEnglish, newGuid, version,
                newPredefinedTags, newIsBonus, newBonusType, newPreviews, newGui, newMaps, newMods, newFonts, newAudio,
                newTextures, newCharacters, newTranslations, newAuthors);
    }
}
