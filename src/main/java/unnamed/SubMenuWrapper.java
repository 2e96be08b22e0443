/*
 * Presents an sw0 as a standard Android SubMenu by forwarding each header and icon call to the
 * wrapped subMenu. The same object is also handed to the pc0 superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends pc0 implements SubMenu {
    public final sw0 subMenu;

    public SubMenuWrapper(Context context, sw0 subMenu) {
        super(context, subMenu);
        this.subMenu = subMenu;
    }

    @Override
    public void clearHeader() {
        subMenu.clearHeader();
    }

    /**
     * The inner item passes through the inherited c before it is returned, so callers get what c
     * produces rather than the raw sw0 item.
     */
    @Override
    public MenuItem getItem() {
        return c(subMenu.getItem());
    }

    /**
     * Every setter returns this wrapper rather than the inner menu, so chained calls stay on the
     * wrapper.
     */
    @Override
    public SubMenu setHeaderIcon(int i) {
        subMenu.setHeaderIcon(i);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable drawable) {
        subMenu.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int i) {
        subMenu.setHeaderTitle(i);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence sequence) {
        subMenu.setHeaderTitle(sequence);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        subMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int i) {
        subMenu.setIcon(i);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        subMenu.setIcon(drawable);
        return this;
    }
}
