/*
 * Projects a flow of the selected AuthorItem to a flow of its name field;
 * AuthorColorEditorViewModel builds one over its author flow for authorName.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.AuthorItem;
import unnamed.StateProjection;
import kotlinx.coroutines.flow.StateFlow;

public final class AuthorNameMapper extends StateProjection {
    public final StateFlow source;

    public AuthorNameMapper(StateFlow source) {
        super(source);
        this.source = source;
    }

    @Override
    public Object map(Object value) {
        AuthorItem authorItem = (AuthorItem) value;
        return authorItem.name;
    }
}
