/*
 * Defines the pack tags as data-class values wrapping an id, with one named constant for each id
 * from 1 to 32, and carries a tag through a Parcel as that single int. Equality comes from the id
 * alone, so any PredefinedTag(n) equals the constant with id n.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A tag of a pack, written to Settings.json by its id. */
data class PredefinedTag(@JvmField val id: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes only the id, and CREATOR reads that same int back, so the two must change together if
     * a field is ever added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(id)

    companion object {
        // The ids run from 1 to 32 without gaps, and all depends on that because it builds its
        // list from the range, so a new constant also needs the range widened.
        @JvmField val ANIMATED_TEXTURES = PredefinedTag(1)
        @JvmField val WEAPON_TEXTURES = PredefinedTag(2)
        @JvmField val TOOL_TEXTURES = PredefinedTag(3)
        @JvmField val VANITY_TEXTURES = PredefinedTag(4)
        @JvmField val ARMOR_TEXTURES = PredefinedTag(5)
        @JvmField val PET_TEXTURES = PredefinedTag(6)
        @JvmField val BOSS_TEXTURES = PredefinedTag(7)
        @JvmField val MOB_TEXTURES = PredefinedTag(8)
        @JvmField val NPC_TEXTURES = PredefinedTag(9)
        @JvmField val BLOCK_TEXTURES = PredefinedTag(10)
        @JvmField val OTHER_TEXTURES = PredefinedTag(11)
        @JvmField val BUILDING_MAPS = PredefinedTag(12)
        @JvmField val ADVENTURE_MAPS = PredefinedTag(13)
        @JvmField val SURVIVAL_MAPS = PredefinedTag(14)
        @JvmField val PARKOUR_MAPS = PredefinedTag(15)
        @JvmField val MULTIPLAYER_MAPS = PredefinedTag(16)
        @JvmField val OTHER_MAPS = PredefinedTag(17)
        @JvmField val FIGHTING_CHARACTERS = PredefinedTag(18)
        @JvmField val APPEARANCE_CHARACTERS = PredefinedTag(19)
        @JvmField val OTHER_CHARACTERS = PredefinedTag(20)
        @JvmField val ANIMATED_GUI = PredefinedTag(21)
        @JvmField val INVENTORY_GUI = PredefinedTag(22)
        @JvmField val HEALTH_OR_MANA_GUI = PredefinedTag(23)
        @JvmField val GENERAL_GUI = PredefinedTag(24)
        @JvmField val OTHER_GUI = PredefinedTag(25)
        @JvmField val BIOMES_OR_LOCATIONS_AUDIO = PredefinedTag(26)
        @JvmField val BOSSES_AUDIO = PredefinedTag(27)
        @JvmField val EVENTS_AUDIO = PredefinedTag(28)
        @JvmField val SOUNDS_AUDIO = PredefinedTag(29)
        @JvmField val OTHER_AUDIO = PredefinedTag(30)
        @JvmField val ANIMATED_FONTS = PredefinedTag(31)
        @JvmField val SCRIPTS_MODS = PredefinedTag(32)

        /** Every tag, in display order. */
        @JvmField val all = (1..32).map(::PredefinedTag)

        // Rebuilds a tag from the one int that writeToParcel wrote.
        @JvmField
        val CREATOR = creator { PredefinedTag(it.readInt()) }
    }
}
