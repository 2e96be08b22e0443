/*
 * Projects the session pack flow to the character at the owning CharacterConfigEditorViewModel's
 * characterIndex.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.StateProjection;
import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;

public final class SelectedCharacterMapper extends StateProjection {
    public final StateFlow source;
    public final CharacterConfigEditorViewModel model;

    public SelectedCharacterMapper(StateFlow source, CharacterConfigEditorViewModel model) {
        super(source);
        this.source = source;
        this.model = model;
    }

    @Override
    public Object map(Object value) {
        PackData pack = (PackData) value;
        // The index is read from the model on every call, so a pack whose character list has
        // become shorter throws here.
        return pack.characters.get(model.characterIndex);
    }
}
