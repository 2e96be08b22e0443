/*
 * Exposes, for the tag-selection step, every predefined tag paired with whether the current pack
 * has selected it, and the list is derived again whenever the session's pack changes.
 * PredefinedTagState is the immutable pair of tag and checked flag, and its equality covers both
 * fields.
 */
package com.zentano.tlpacker.ui.pack_creation.steps;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MapConfigStateFlow;
import unnamed.PredefinedTag;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.StepViewModel;

public final class Step1PredefinedTagsViewModel extends StepViewModel {
    public final MapConfigStateFlow sessionData;
    public final StateFlow<List<PredefinedTagState>> tagStates;

    public Step1PredefinedTagsViewModel(MapConfigStateFlow sessionDataHolder) {
        Intrinsics.checkNotNullParameter(sessionDataHolder, "sessionDataHolder");
        this.sessionData = sessionDataHolder;
        this.tagStates = new PredefinedTagStatesMapper(sessionDataHolder.getFlow());
    }

    /**
     * tag must not be null; the constructor throws if it is.
     */
    public static final class PredefinedTagState {
        public final PredefinedTag tag;
        public final boolean isChecked;

        public PredefinedTagState(PredefinedTag tag, boolean isChecked) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.tag = tag;
            this.isChecked = isChecked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PredefinedTagState)) {
                return false;
            }
            PredefinedTagState state = (PredefinedTagState) other;
            if (!Intrinsics.areEqual(this.tag, state.tag)) {
                return false;
            }
            // Two states match only when both the tag and the checked flag agree.
            return this.isChecked == state.isChecked;
        }

        @Override
        public int hashCode() {
            // The hash uses the tag's id. It agrees with equals only if tags that isSame treats
            // as equal also share an id.
            int result = this.tag.id;
            // Example: a tag with id 7 that is checked gives 7 * 31 + 1 = 218, and the same tag
            // unchecked gives 217.
            return (result * 31) + (this.isChecked ? 1 : 0);
        }

        @Override
        public String toString() {
            // Produces text like PredefinedTagState(tag=<tag's toString>, isChecked=true).
            StringBuilder builder = new StringBuilder("PredefinedTagState(tag=").append(this.tag).append(", isChecked=");
            return builder.append(this.isChecked).append(')').toString();
        }
    }
}
