/*
 * Holds each view of the main layout as a field, with the FrameLayout root returned by getRoot, so
 * callers reach every view without looking it up by id.
 */
package unnamed

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/** The views of activity_main, filled by ActivityMainBindingInflater. */
class ActivityMainBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val discord: ImageView,
    @JvmField val gmail: ImageView,
    @JvmField val packExisting: Button,
    @JvmField val packNew: Button,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val vk: ImageView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
