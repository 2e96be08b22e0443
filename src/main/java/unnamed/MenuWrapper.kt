package unnamed

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.core.internal.view.SupportMenu

// Base of the framework-menu wrappers over a support menu.
abstract class MenuWrapper(val context: Context, val menu: SupportMenu) : Menu {
    abstract fun getMenuItemWrapper(item: MenuItem): MenuItem
}
