/*
 * Backs the colour editor for one pack author, chosen by the required author_index saved-state
 * argument. author and authorName are projections of the session pack, and the colour state starts
 * from the author's stored colour int. setColor first updates the shown colour. It then writes
 * back a copy of the author list in which only that entry's colour changes.
 */
package com.zentano.tlpacker.ui.pack_creation.editors;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthorItem;
import unnamed.IntegerRGBColor;
import unnamed.PackData;
import unnamed.ColorSpaces;
import unnamed.ColorState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.SavedStateHandle;
import unnamed.MapConfigStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModel;

public final class AuthorColorEditorViewModel extends ViewModel {
    public final MapConfigStateFlow sessionDataHolder;
    public final int authorIndex;
    public final StateFlow<AuthorItem> author;
    public final StateFlow<String> authorName;
    public final MutableStateFlow<ColorState> mutableColor;
    public final StateFlow<ColorState> color;

    public AuthorColorEditorViewModel(
            MapConfigStateFlow sessionDataHolder,
            SavedStateHandle savedStateHandle
    ) {
        super();
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.sessionDataHolder = sessionDataHolder;
        Object index = savedStateHandle.get("author_index");
        Intrinsics.checkNotNull(index);
        authorIndex = ((Number) index).intValue();
        // authorIndex is assigned before this line because the mapper reads it from this model.
        author = new SelectedAuthorMapper(sessionDataHolder.getFlow(), this);
        authorName = new AuthorNameMapper(author);
        ColorState colorState = new ColorState();
        int colorInt = author.getValue().color;
        // The stored colour int is converted into whatever colour model the new state uses,
        // through ColorSpaces.
        ColorSpaces.of(colorState.getColorModel()).setFromColorInt(colorState, colorInt);
        mutableColor = StateFlowKt.MutableStateFlow(colorState);
        color = mutableColor;
    }

    /** Shows the picked colour and writes it to the author. */
    public final void setColor(IntegerRGBColor picked) {
        ColorState state = new ColorState();
        ColorSpaces.of(state.getColorModel()).setFromColorInt(state, picked.getColorInt());
        // A fresh ColorState is emitted rather than changing the current one.
        mutableColor.setValue(state);
        PackData pack = sessionDataHolder.getFlow().getValue();
        // The list is copied so the held pack is not changed in place. Image, name, link and icon
        // height carry over into the new entry.
        List<AuthorItem> authors = new ArrayList<>(pack.authors);
        AuthorItem item = authors.get(authorIndex);
        authors.set(authorIndex, new AuthorItem(item.imageFile, item.name, picked.getColorInt(), item.link, item.iconHeightDp));
        sessionDataHolder.update(PackData.copy(pack, null, null, null, null, null, 0, null, false, null,
                null, null, null, null, null, null, null, null, null, authors, 262143));
    }
}
