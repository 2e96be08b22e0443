package unnamed;

import com.zentano.tlpacker.ui.pack_creation.steps.Step1PredefinedTagsViewModel;

/**
 * Compares only the checked flag. Rows reaching this check already have equal tags, so the name
 * shown is the same.
 */
public final class AreContentsTheSame extends v70 implements az {
    public static final AreContentsTheSame INSTANCE = new AreContentsTheSame();

    @Override
    public Object i(Object o, Object o1) {
        Step1PredefinedTagsViewModel.PredefinedTagState oldItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o;
        Step1PredefinedTagsViewModel.PredefinedTagState newItem = (Step1PredefinedTagsViewModel.PredefinedTagState) o1;
        b50.d(oldItem, "oldItem");
        b50.d(newItem, "newItem");
        return oldItem.isChecked == newItem.isChecked;
    }

    public AreContentsTheSame() {
        super(2);
    }
}
