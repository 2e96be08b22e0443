package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The lists' setup: hands on to ViewTextKt.setupList (a vertical list). */
public final class RecyclerViewUtils {
    private RecyclerViewUtils() {
    }

    public static void configure(RecyclerView list) {
        ViewTextKt.setupList(list);
    }
}
