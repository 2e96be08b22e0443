/*
 * Reads one translation out of the shared pack state and writes edits back into it. translation
 * projects the holder's pack flow to the entry at the saved index, and translationName projects
 * that entry further to its name. Both are derived flows, so setName changes the name by building
 * a new pack and handing it to the holder, not by writing to either flow.
 */
package com.zentano.tlpacker.ui.pack_creation.editors

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import unnamed.AppContext
import unnamed.StateProjection
import unnamed.MapConfigStateFlow
import unnamed.PackData
import unnamed.TranslationItem
import unnamed.copy
import unnamed.replaceAt

/** Editor of the translation chosen by "translation_index": its name, and save to file. */
class TranslationConfigEditorViewModel(
    private val sessionDataHolder: MapConfigStateFlow,
    savedStateHandle: SavedStateHandle,
    val appContext: AppContext?
) : ViewModel() {
    /**
     * Required in the saved state: a missing value throws at construction through the !!, and any
     * boxed number type is accepted before toInt.
     */
    private val translationIndex = savedStateHandle.get<Number>("translation_index")!!.toInt()

    /**
     * Indexes the list directly, so an index past the end throws when such a pack is mapped.
     */
    val translation: StateFlow<TranslationItem> = object : StateProjection<PackData, TranslationItem>(sessionDataHolder.flow) {
        override fun map(value: PackData) = value.translations[translationIndex]
    }

    val translationName: StateFlow<String> = object : StateProjection<TranslationItem, String>(translation) {
        override fun map(value: TranslationItem) = value.name
    }

    fun setName(name: String) {
        val pack = sessionDataHolder.flow.value
        // The new name is put on translation.value, and replaceAt puts that copy back at the same
        // index in the current pack.
        sessionDataHolder.update(
            pack.copy(translations = pack.translations.replaceAt(translationIndex, translation.value.copy(name = name)))
        )
    }

    /** Writes the translation's file into the document the user created. */
    fun saveToFile(uri: Uri?) {
        // A null uri, as when the document picker is closed without choosing, or a missing
        // appContext writes nothing.
        if (uri != null) appContext?.writeTo(uri, translation.value.file)
    }
}
