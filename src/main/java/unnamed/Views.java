package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Hands on to ViewBindings.findChildViewById, under Step3Fragment's name. */
public final class Views {
    private Views() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
