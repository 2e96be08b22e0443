/*
 * Bound function reference to the fragment's onTagCheckedChanged. Given a tag and its new checked
 * flag, it reads the current PackData from the view model's session data and builds a new
 * predefined-tag set with the tag added or removed. It then writes back a copy of PackData holding
 * that set. The existing set is never mutated: each change produces a fresh LinkedHashSet, which
 * keeps insertion order.
 */
package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TagCheckedListener extends FunctionReferenceImpl implements Function2 {
    @Override
    public Object invoke(Object o, Object o1) {
        PredefinedTag tag = (PredefinedTag) o;
        boolean isChecked = (Boolean) o1;
        Intrinsics.checkNotNullParameter(tag, "p0");
        // receiver is the object passed to the constructor, which the fragment supplies as itself.
        Step1PredefinedTagsFragment fragment = (Step1PredefinedTagsFragment) this.receiver;
        Step1PredefinedTagsViewModel model = fragment.getViewModel();
        // Fails with NullPointerException if the view model is null.
        Objects.requireNonNull(model);
        if (isChecked) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            PackData value = model.sessionData.getFlow().getValue();
            MapConfigStateFlow sessionData = model.sessionData;
            Set<PredefinedTag> tags = value.predefinedTags;
            Intrinsics.checkNotNullParameter(tags, "<this>");
            // Sized for one more entry. Adding a tag that is already present leaves the set
            // unchanged: {A, B} plus C gives {A, B, C}, while {A, B} plus B stays {A, B}.
            LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(tags.size() + 1));
            set.addAll(tags);
            set.add(tag);
            // Both branches call PackData.copy with the same arguments apart from the set.
            sessionData.update(PackData.copy(value, null, null, null, null, null, 0, set, false, null, null, null, null, null, null, null,
                    null, null, null, null, 524223));
        } else {
            Intrinsics.checkNotNullParameter(tag, "tag");
            PackData value = model.sessionData.getFlow().getValue();
            MapConfigStateFlow sessionData = model.sessionData;
            Set<PredefinedTag> tags = value.predefinedTags;
            Intrinsics.checkNotNullParameter(tags, "<this>");
            // Copies the tags, leaving out only the first one equal to the unchecked tag
            LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(tags.size()));
            Iterator<PredefinedTag> iterator = tags.iterator();
            // removed becomes 1 after the first match, so any later equal element would be kept. A
            // Set holds at most one, so {A, B, C} minus B gives {A, C}, and an absent tag gives an
            // unchanged copy.
            int removed = 0;
            while (iterator.hasNext()) {
                Object current = iterator.next();
                int keep;
                if (removed == 0 && Intrinsics.areEqual(current, tag)) {
                    removed = 1;
                    keep = 0;
                } else {
                    keep = 1;
                }
                if (keep != 0) {
                    set.add(current);
                }
            }
            sessionData.update(PackData.copy(value, null, null, null, null, null, 0, set, false, null, null, null, null, null, null, null,
                    null, null, null, null, 524223));
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes arity 2, this receiver, and the name and signature of the fragment method. invoke
     * casts the receiver back to Step1PredefinedTagsFragment.
     */
    public TagCheckedListener(Object receiver) {
        super(2, receiver, Step1PredefinedTagsFragment.class, "onTagCheckedChanged",
                "onTagCheckedChanged(Lcom/zentano/tlpacker/data/PredefinedTag;Z)V", 0);
    }
}
