/*
 * Turns each emitted pack into one checked-or-unchecked state per predefined tag, in the order of
 * PredefinedTag.all, for Step1PredefinedTagsViewModel's tagStates.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import unnamed.PackData;
import unnamed.PredefinedTag;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StateProjection;

public final class PredefinedTagStatesMapper extends StateProjection {
    public final StateFlow state;

    @Override
    public Object map(Object obj) {
        Set<PredefinedTag> selectedTags = ((PackData) obj).predefinedTags;

        List<PredefinedTag> allPredefinedTags = PredefinedTag.all;
        // Capacity is the size of the full tag list; 10 is used only if it is not a Collection.
        ArrayList mappedTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(allPredefinedTags, 10));
        for (PredefinedTag tag : allPredefinedTags) {
            // A tag is checked when the pack's set contains it; tags in the set but absent from
            // PredefinedTag.all are left out.
            mappedTags.add(new Step1PredefinedTagsViewModel.PredefinedTagState(tag, selectedTags.contains(tag)));
        }
        return mappedTags;
    }

    public PredefinedTagStatesMapper(StateFlow stateFlow) {
        super(stateFlow);
        this.state = stateFlow;
    }
}
