/*
 * Holds the editable state of one texture from the session's map configuration, picked by an index
 * from saved state, and derives display flows from it. The init block reads that texture once: if
 * it has an item, NPC or buff index, that category and index are selected; otherwise its name is
 * split into a known prefix and a base name under the general category. Animation fields are
 * copied in every case. Derived flows map the category and animation flag for the UI.
 */
package com.zentano.tlpacker.ui.pack_creation.editors

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zentano.tlpacker.R
import java.util.EnumMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import unnamed.MapConfigStateFlow
import unnamed.EditorHelper
import unnamed.StringsProvider
import unnamed.TexturePrefixes

class TextureConfigEditorViewModel(
    val sessionDataHolder: MapConfigStateFlow,
    savedStateHandle: SavedStateHandle,
    stringsProvider: StringsProvider,
    val editorHelper: EditorHelper?
) : ViewModel() {

    /**
     * The key must be in saved state; if it is missing, the !! throws during construction.
     */
    val textureIndex: Int = savedStateHandle.get<Int>("texture_index")!!

    val category = MutableStateFlow(TextureCategory.GENERAL)

    val baseName = MutableStateFlow("")
    val subfolderPrefix = MutableStateFlow("")
    val selectedIndex = MutableStateFlow(0)

    val animated = MutableStateFlow(false)
    val horizontalFrames = MutableStateFlow(0)
    val millisecondsPerFrame = MutableStateFlow(0)
    val applyOriginalSize = MutableStateFlow(false)

    /**
     * These are read-only views of the mutable flows above, made by casting rather than by
     * wrapping.
     */
    val subfolderPrefixFlow = subfolderPrefix as Flow<String>
    val baseNameFlow = baseName as StateFlow<String>
    val selectedIndexFlow = selectedIndex as Flow<Int>
    val animatedFlow = animated as Flow<Boolean>
    val horizontalFramesFlow = horizontalFrames as Flow<Int>
    val millisecondsPerFrameFlow = millisecondsPerFrame as Flow<Int>
    val applyOriginalSizeFlow = applyOriginalSize as Flow<Boolean>

    val categoryLabels: EnumMap<TextureCategory, String> = EnumMap(mapOf(
        TextureCategory.GENERAL to stringsProvider.getString(R.string.general),
        TextureCategory.ITEM to stringsProvider.getString(R.string.item),
        TextureCategory.NPC to stringsProvider.getString(R.string.npc),
        TextureCategory.BUFF to stringsProvider.getString(R.string.buff),
    ))
    /**
     * getValue throws on a missing key, but all four categories are in categoryLabels.
     */
    val categoryLabelFlow = category.map { categoryLabels.getValue(it) }

    val isNotAnimatedFlow = animatedFlow.map { !it }
    val isGeneralFlow = category.map { it == TextureCategory.GENERAL }
    val isNotGeneralFlow = category.map { it != TextureCategory.GENERAL }
    /**
     * Only the general category offers prefixes. The leading empty string lets the user pick no
     * prefix, and other categories get an empty list.
     */
    val prefixListFlow = category.map {
        if (it == TextureCategory.GENERAL) listOf("") + TexturePrefixes.prefixes else emptyList<String>()
    }
    /**
     * Labels follow enum order and are fixed at construction, so this flow never emits a new
     * value.
     */
    val categoryLabelList: Flow<List<String>> = MutableStateFlow<List<String>>(listOf(
        TextureCategory.GENERAL,
        TextureCategory.ITEM,
        TextureCategory.NPC,
        TextureCategory.BUFF
    ).map { categoryLabels.getValue(it) })

    init {
        // The texture is read once from the current session value, so later session changes don't
        // reach these fields.
        val texture = sessionDataHolder.flow.value.textures[textureIndex]

        val objectIndexFunctions: List<Pair<TextureCategory, () -> Int?>> = listOf(
            TextureCategory.ITEM to { texture.itemIndex },
            TextureCategory.NPC to { texture.npcIndex },
            TextureCategory.BUFF to { texture.buffIndex },
        )

        // The first category with an assigned object index wins
        val objectIndexFound = objectIndexFunctions.any {
            // any stops at the first true, so ITEM wins over NPC and NPC over BUFF. For example, a
            // null item index and an NPC index of 3 select NPC with selectedIndex 3.
            val objectIndex = it.second()
            if (objectIndex != null) {
                category.value = it.first
                selectedIndex.value = objectIndex
                true
            } else {
                false
            }
        }

        if (!objectIndexFound) {
            // Split the path into a known prefix and the remaining name
            var prefix = ""
            var basePath = texture.name
            // Only the first matching prefix in list order is stripped. If none matches, prefix
            // stays empty and the whole name becomes the base name.
            TexturePrefixes.prefixes.any {
                val isValidPrefix = basePath.startsWith(it)
                if (isValidPrefix) {
                    prefix = it
                    basePath = basePath.substring(it.length)
                }
                isValidPrefix
            }
            category.value = TextureCategory.GENERAL
            subfolderPrefix.value = prefix
            baseName.value = basePath
        }

        // These are copied whichever branch set the category.
        animated.value = texture.animated
        horizontalFrames.value = texture.horizontalFrames
        millisecondsPerFrame.value = texture.millisecondsPerFrame
        applyOriginalSize.value = texture.applyOriginalSize
    }

    /** Writes the texture's image into the document the user created. */
    fun imageReadyCallback(uri: Uri?) {
        // Nothing happens when uri is null or there is no helper.
        if (uri != null) editorHelper?.writeTo(uri, sessionDataHolder.flow.value.textures[textureIndex].file)
    }

    enum class TextureCategory {
        GENERAL,
        ITEM,
        NPC,
        BUFF;
    }
}
