/*
 * Callback that receives a Rect each time bounds change.
 */
package unnamed;

import android.graphics.Rect;

public interface RectListener {
    void onBoundsChanged(final Rect bounds);
}
