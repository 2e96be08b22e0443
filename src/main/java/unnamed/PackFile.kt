/*
 * Models the entries of a pack, one data class per category, each carried between components as a
 * Parcelable. Each class writes its fields in a fixed order, and its CREATOR reads them back in
 * that same order. Booleans travel as the ints 1 or 0 and the file as a serializable. GUI, font
 * and texture entries share writeEntry. The creator helper builds each CREATOR from a read lambda,
 * and id, which is the file unless a class overrides it, is what PackFilesAdapter treats as an
 * entry's identity.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.UUID

/** One entry of a pack's Modified folder. Each entry owns its own copy of the file. */
sealed class PackFile : Parcelable {
    abstract val file: File
    abstract val name: String

    /** Tells entries of one list apart. */
    open val id: Any get() = file

    /**
     * No entry writes file descriptors, so the flags are 0.
     */
    override fun describeContents() = 0
}

/**
 * Here id is an Int rather than the file, so two maps with the same id count as one row when lists
 * are diffed.
 */
data class MapItem(
    override val file: File,
    override val id: Int,
    override val name: String,
    val size: Int,
    val width: Int,
    val height: Int
) : PackFile(), MapFile {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(size)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        /**
         * Reads in the write order: file, id, name, size, width, height. The name is always
         * written from a non-null String, hence the !!.
         */
        @JvmField
        val CREATOR = creator { MapItem(it.readFile(), it.readInt(), it.readString()!!, it.readInt(), it.readInt(), it.readInt()) }
    }
}

/** A mod is a folder; its name is the folder's name. */
data class Mod(override val file: File, override val id: UUID, val enabled: Boolean) : PackFile(), ModFile {
    /**
     * Derived from the folder and never parcelled: a mod whose folder is named Foo is named Foo.
     */
    override val name: String get() = file.name

    /**
     * The id goes as a serializable UUID; enabled goes as 1 or 0 and is read back as nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeSerializable(id)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = creator { Mod(it.readFile(), it.readSerializable() as UUID, it.readInt() != 0) }
    }
}

data class GuiItem(
    override val file: File,
    override val name: String,
    val animated: Boolean,
    val horizontalFrames: Int,
    val millisecondsPerFrame: Int,
    val applyOriginalSize: Boolean
) : PackFile(), GuiFile {
    /**
     * Same field order as FontItem and TextureItem, so one writeEntry serves all three.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeEntry(file, name, animated, horizontalFrames, millisecondsPerFrame, applyOriginalSize)

    companion object {
        @JvmField
        val CREATOR = creator { GuiItem(it.readFile(), it.readString()!!, it.readInt() != 0, it.readInt(), it.readInt(), it.readInt() != 0) }
    }
}

data class FontItem(
    override val file: File,
    override val name: String,
    val animated: Boolean,
    val horizontalFrames: Int,
    val millisecondsPerFrame: Int,
    val applyOriginalSize: Boolean
) : PackFile(), FontFile {
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeEntry(file, name, animated, horizontalFrames, millisecondsPerFrame, applyOriginalSize)

    companion object {
        @JvmField
        val CREATOR = creator { FontItem(it.readFile(), it.readString()!!, it.readInt() != 0, it.readInt(), it.readInt(), it.readInt() != 0) }
    }
}

data class AudioItem(override val file: File, override val name: String) : PackFile(), AudioFile {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = creator { AudioItem(it.readFile(), it.readString()!!) }
    }
}

/** The name is the texture's path in the game, e.g. "Content/Images/Item_12". */
data class TextureItem(
    override val file: File,
    override val name: String,
    val animated: Boolean,
    val horizontalFrames: Int,
    val millisecondsPerFrame: Int,
    val applyOriginalSize: Boolean
) : PackFile(), TextureFile {
    /**
     * For example, "Content/Images/Item_12" gives itemIndex 12, while npcIndex and buffIndex are
     * null.
     */
    val itemIndex: Int? get() = indexAfter("Content/Images/Item_")
    val npcIndex: Int? get() = indexAfter("Content/Images/NPC_")
    val buffIndex: Int? get() = indexAfter("Content/Images/Buff_")

    /**
     * Null when the prefix is missing or the rest is not an Int, as with "Item_12a", an empty
     * rest, or a number past Int range.
     */
    private fun indexAfter(prefix: String) = if (name.startsWith(prefix)) name.substring(prefix.length).toIntOrNull() else null

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeEntry(file, name, animated, horizontalFrames, millisecondsPerFrame, applyOriginalSize)

    companion object {
        @JvmField
        val CREATOR = creator { TextureItem(it.readFile(), it.readString()!!, it.readInt() != 0, it.readInt(), it.readInt(), it.readInt() != 0) }
    }
}

data class CharacterItem(override val file: File, override val name: String) : PackFile(), CharacterFile {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = creator { CharacterItem(it.readFile(), it.readString()!!) }
    }
}

/**
 * TranslationItem also overrides id with an Int, written last.
 */
data class TranslationItem(override val file: File, override val name: String, override val id: Int) : PackFile(), TranslationFile {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(file)
        dest.writeString(name)
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR = creator { TranslationItem(it.readFile(), it.readString()!!, it.readInt()) }
    }
}

/**
 * reified T lets newArray build a typed array of nulls. crossinline lets the lambda be captured by
 * the anonymous Creator.
 */
internal inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = read(source)
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}

/**
 * The cast relies on the writer having put a File in this slot.
 */
internal fun Parcel.readFile() = readSerializable() as File

/**
 * The order is file, name, animated, frames, milliseconds, applyOriginalSize. The three CREATORs
 * that use it read in the same order, so changing only one side shifts every later field.
 */
private fun Parcel.writeEntry(file: File, name: String, animated: Boolean, frames: Int, milliseconds: Int, applyOriginalSize: Boolean) {
    writeSerializable(file)
    writeString(name)
    writeInt(if (animated) 1 else 0)
    writeInt(frames)
    writeInt(milliseconds)
    writeInt(if (applyOriginalSize) 1 else 0)
}

/** Step 3's names for the entries of each category, told apart when a file is opened in its editor. */
interface MapFile

interface ModFile

interface GuiFile

interface FontFile

interface AudioFile

interface TextureFile

interface CharacterFile

interface TranslationFile
