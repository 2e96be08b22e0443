package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the fragment binding from its root view. The root must be the RecyclerView itself, or the
 * cast fails.
 */
public final class ViewBinder extends lz implements my {
    public static final ViewBinder INSTANCE = new ViewBinder();

    @Override
    public Object k(Object o) {
        View view = (View) o;
        b50.d(view, "p0");
        return new FragmentStep1PredefinedTagsBinding((RecyclerView) view);
    }

    public ViewBinder() {
        super(1, FragmentStep1PredefinedTagsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/zentano/tlpacker/databinding/FragmentStep1PredefinedTagsBinding;", 0);
    }
}
