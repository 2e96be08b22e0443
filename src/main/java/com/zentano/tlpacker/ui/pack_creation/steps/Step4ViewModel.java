/*
 * Holds the state for a pack-creation step that edits the pack's authors. It reads authors from
 * the shared session state through an AuthorListMapper projection. It writes changes back by
 * building a new PackData with an updated authors list, which replaces the session value that
 * projection is derived from. It also resolves a fixed palette of sixteen colour resources into
 * colour ints, and exposes a one-slot event stream and a nullable integer state for the UI.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import android.content.Context;

import com.zentano.tlpacker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import unnamed.AuthorItem;
import unnamed.BaseEditorViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MapConfigStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.PackData;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Step4ViewModel extends BaseEditorViewModel {

    public final MapConfigStateFlow sessionData;
    public final List<Integer> colors;
    public final StateFlow<List<AuthorItem>> authors;
    public final MutableSharedFlow<Integer> stepEvents;
    public final Flow<Integer> stepEventsFlow;
    public final MutableStateFlow<Integer> stepState;
    public final StateFlow<Integer> stepStateFlow;

    public Step4ViewModel(Context context, MapConfigStateFlow sessionDataHolder) {
        super();
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        this.sessionData = sessionDataHolder;

        // Sixteen resource ids in a fixed order; colors keeps the same order, so position i in
        // colors is the colour for the i-th id here.
        final Iterable colorIds = ArraysKt.asList(new Integer[]{
                R.color.md_red_700, R.color.md_pink_700, R.color.md_purple_700, R.color.md_deep_purple_700,
                R.color.md_indigo_700, R.color.md_blue_700, R.color.md_light_blue_500, R.color.md_cyan_700,
                R.color.md_teal_700, R.color.md_green_700, R.color.md_light_green_700, R.color.md_lime_700,
                R.color.md_yellow_700, R.color.md_amber_700, R.color.md_orange_700, R.color.md_deep_orange_700
        });
        Iterator iterator = colorIds.iterator();

        ArrayList colorList = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorIds, 10));
        while (iterator.hasNext()) {
            // getColor resolves each resource id against the given context, so colors holds final
            // colour ints rather than resource ids.
            colorList.add(context.getColor(((Number) iterator.next()).intValue()));
        }
        this.colors = colorList;
        AuthorListMapper authorsFlow = new AuthorListMapper(this.sessionData.getFlow());
        this.authors = (StateFlow<List<AuthorItem>>) (StateFlow) authorsFlow;
        // No replay and a one-element buffer that drops the oldest value, so emitting never
        // suspends and an event nobody has collected yet is replaced by a newer one.
        this.stepEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.stepEventsFlow = this.stepEvents;
        // Starts as null, so collectors must treat a null step as no state yet.
        MutableStateFlow stepState = StateFlowKt.MutableStateFlow(null);
        this.stepState = stepState;
        this.stepStateFlow = (StateFlow) stepState;
    }

    /**
     * Reads the current PackData and runs updater on its authors list. It hands the result to
     * PackData.copy and stores the returned object through sessionData.update, the same holder
     * that the authors projection reads from.
     */
    public final void updateItems(Function1<? super List<AuthorItem>, ? extends List<AuthorItem>> updater) {
        PackData data;
        data = sessionData.getFlow().getValue();
        sessionData.update(PackData.copy(data, null, null, null, null, null, 0, null, false, null,
                null, null, null, null, null, null, null, null, null, updater.invoke(data.authors), 262143));
    }

}
