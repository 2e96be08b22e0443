/*
 * Compares two PredefinedTagState items by their isChecked flag alone and returns the boolean
 * boxed as an Object. PredefinedTagAdapter passes the shared INSTANCE as its third constructor
 * argument, next to AreItemsTheSame, which matches items by tag.
 */
package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreContentsTheSame extends Lambda implements Function2 {
    public static final AreContentsTheSame INSTANCE = new AreContentsTheSame();

    @Override
    public Object invoke(Object o, Object o1) {
        Step1PredefinedTagsViewModel.PredefinedTagState oldItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o;
        Step1PredefinedTagsViewModel.PredefinedTagState newItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o1;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Tags are not compared here, so two states with different tags but equal flags still
        // return true.
        return oldItem.isChecked == newItem.isChecked;
    }

    public AreContentsTheSame() {
        super(2);
    }
}
