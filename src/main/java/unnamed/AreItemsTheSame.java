/*
 * Decides whether two PredefinedTagState items stand for the same entry by comparing their tag
 * fields and ignoring isChecked. PredefinedTagAdapter hands the shared INSTANCE to its superclass
 * as the second constructor argument.
 */
package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreItemsTheSame extends Lambda implements Function2 {
    public static final AreItemsTheSame INSTANCE = new AreItemsTheSame();

    @Override
    public Object invoke(Object o, Object o1) {
        Step1PredefinedTagsViewModel.PredefinedTagState oldItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o;
        Step1PredefinedTagsViewModel.PredefinedTagState newItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o1;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is a null-tolerant equals, so two null tags compare equal instead of
        // throwing.
        return Intrinsics.areEqual(oldItem.tag, newItem.tag);
    }

    public AreItemsTheSame() {
        super(2);
    }
}
