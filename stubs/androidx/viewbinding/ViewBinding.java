// Stand-in for androidx.viewbinding (not served here): a holder of a layout's views.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
