/*
 * Singleton function that turns a view into a FragmentStep1PredefinedTagsBinding; the fragment's
 * constructor gives it to FragmentViewBinding. The view passed in must be the RecyclerView itself,
 * since invoke casts it directly and throws ClassCastException otherwise.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return new FragmentStep1PredefinedTagsBinding((RecyclerView) view);
    }

    public ViewBinder() {
        super(1, FragmentStep1PredefinedTagsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep1PredefinedTagsBinding;", 0);
    }
}
