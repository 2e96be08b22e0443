/*
 * Hooks a global-layout listener onto the activity window's decor view tree and registers it with
 * the shared LayoutWatcher for the anchor view. attach and detach are paired through isAttached,
 * so repeated calls to either do nothing extra.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutAttacher {
    public final View anchorView;
    public Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public boolean isAttached;
    public boolean isLayoutDirty;
    public boolean isPendingDetach;

    public GlobalLayoutAttacher(Activity activity, View anchorView, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.layoutListener = layoutListener;
    }

    /**
     * Returns null when the activity has no window or the window has no decor view, so callers
     * must null-check.
     */
    public static ViewTreeObserver findViewTreeObserver(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }
        return decorView.getViewTreeObserver();
    }

    public final void attach() {
        if (!isAttached) {
            // With no activity, only the LayoutWatcher registration below happens, yet the
            // instance is still marked attached.
            if (activity != null) {
                ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
                Activity activity = this.activity;
                ViewTreeObserver observer = findViewTreeObserver(activity);
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(listener);
                }
            }
            LayoutWatcher layoutWatcher = Globals.INSTANCE.layoutWatcher;
            // Runs whether or not the decor-view observer was found.
            LayoutWatcher.register(anchorView, this.layoutListener);
            isAttached = true;
        }
    }

    public final void detach() {
        Activity activity = this.activity;
        // Does nothing unless an activity is set and attach has run, so with a null activity
        // isAttached stays true.
        if (activity != null) {
            if (isAttached) {
                activity = this.activity;
                ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
                ViewTreeObserver observer = findViewTreeObserver(activity);
                if (observer != null) {
                    Logger logger = Globals.INSTANCE.logger;
                    observer.removeOnGlobalLayoutListener(listener);
                }
                // Cleared even when no observer was found, so a later attach registers again.
                isAttached = false;
            }
        }
    }
}
