/*
 * Projects a flow of the selected CharacterItem to a flow of its name;
 * CharacterConfigEditorViewModel builds one over its character flow for characterName.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.CharacterItem;
import unnamed.StateProjection;
import kotlinx.coroutines.flow.StateFlow;

public final class CharacterNameMapper extends StateProjection {
    public final StateFlow source;

    public CharacterNameMapper(StateFlow source) {
        super(source);
        this.source = source;
    }

    @Override
    public Object map(Object value) {
        CharacterItem characterItem = (CharacterItem) value;
        return characterItem.getName();
    }
}
