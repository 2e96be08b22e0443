package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;

/**
 * Two tag states are the same row when their tags are equal. The checked flag is left to
 * AreContentsTheSame.
 */
public final class AreItemsTheSame extends v70 implements az {
    public static final AreItemsTheSame INSTANCE = new AreItemsTheSame();

    @Override
    public Object i(Object o, Object o1) {
        Step1PredefinedTagsViewModel.PredefinedTagState oldItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o;
        Step1PredefinedTagsViewModel.PredefinedTagState newItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o1;
        b50.d(oldItem, "oldItem");
        b50.d(newItem, "newItem");
        return b50.a(oldItem.tag, newItem.tag);
    }

    public AreItemsTheSame() {
        super(2);
    }
}
