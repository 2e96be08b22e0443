/*
 * Backs the editor for one pack character, chosen by the required character_index saved-state
 * argument. It exposes the character and its name as projections of the session pack, and it can
 * copy the character's file into a document the user picks.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import android.net.Uri;

import unnamed.BaseEditorViewModel;
import unnamed.CharacterItem;
import unnamed.EditorHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.SavedStateHandle;
import unnamed.MapConfigStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StringsProvider;

public final class CharacterConfigEditorViewModel extends BaseEditorViewModel {
    public final MapConfigStateFlow sessionDataHolder;
    public final int characterIndex;
    public final StateFlow<CharacterItem> character;
    public final StateFlow<String> characterName;

    public CharacterConfigEditorViewModel(
            MapConfigStateFlow sessionDataHolder,
            EditorHelper editorHelper,
            StringsProvider stringsProvider,
            SavedStateHandle savedStateHandle
    ) {
        super(editorHelper, stringsProvider);
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(stringsProvider, "stringsProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionDataHolder = sessionDataHolder;
        Object index = savedStateHandle.get("character_index");
        Intrinsics.checkNotNull(index);
        // A missing argument makes checkNotNull throw; an index past the character list fails when
        // the mapper looks it up.
        characterIndex = ((Number) index).intValue();
        // The index is set first because the mapper reads characterIndex from this model.
        character = new SelectedCharacterMapper(sessionDataHolder.getFlow(), this);
        characterName = new CharacterNameMapper(character);
    }

    /** Writes the character's file into the document the user created. */
    public final void saveToFile(Uri uri) {
        if (uri != null) {
            // A null URI is ignored; otherwise the file written is the one the character has in
            // the current pack.
            getAppContext().writeTo(uri, character.getValue().getFile());
        }
    }
}
