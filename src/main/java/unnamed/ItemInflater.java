/*
 * Inflates the item_predefined_tag layout and wraps its root in an ItemPredefinedTagBinding. The
 * adapter's constructor passes the singleton INSTANCE to BindingListAdapter as the row factory,
 * called with (inflater, parent, attachToParent).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Objects;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemInflater INSTANCE = new ItemInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup parent = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflation never attaches directly. The view is added by hand below only when
        // attachToParent is true, so parent must be non-null in that case.
        View view = inflater.inflate(com.zentano.tlpacker.R.layout.item_predefined_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a MaterialCheckBox, or this cast throws ClassCastException.
        return new ItemPredefinedTagBinding((MaterialCheckBox) view);
    }

    public ItemInflater() {
        // The arity, owner class, name and signature describe the referenced
        // ItemPredefinedTagBinding.inflate.
        super(3, ItemPredefinedTagBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/zentano/tlpacker/databinding/ItemPredefinedTagBinding;",
                0);
    }
}
