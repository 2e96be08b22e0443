/*
 * Projects the session pack flow to the author at the owning AuthorColorEditorViewModel's
 * authorIndex.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import unnamed.StateProjection;
import unnamed.PackData;
import kotlinx.coroutines.flow.StateFlow;

public final class SelectedAuthorMapper extends StateProjection {
    public final StateFlow source;
    public final AuthorColorEditorViewModel model;

    public SelectedAuthorMapper(
            StateFlow source,
            AuthorColorEditorViewModel model
    ) {
        super(source);
        this.source = source;
        this.model = model;
    }

    @Override
    public Object map(Object value) {
        PackData pack = (PackData) value;
        // The index is read from the model on every call, so a pack whose author list has become
        // shorter throws here.
        return pack.authors.get(model.authorIndex);
    }
}
