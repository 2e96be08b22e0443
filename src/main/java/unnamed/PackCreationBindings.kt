/*
 * Holds typed references to the views of the pack creation screen, its predefined-tag and preview
 * step lists, and their rows. Each class only stores the views given to its constructor and
 * returns one of them as its root.
 */
package unnamed

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

// View holders of the pack creation layouts, filled by ActivityPackCreationBindingInflater,
// ViewBinder, ItemInflater, Step2BindingFactory and PreviewItemInflater.

class ActivityPackCreationBinding(
    @JvmField val root: FrameLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val itemsContainer: LinearLayout,
    @JvmField val stepsPager: ViewPager2,
    @JvmField val stepsTabs: TabLayout,
    @JvmField val toolbar: MaterialToolbar
) : ViewBinding {
    override fun getRoot() = root
}

/**
 * The RecyclerView itself is returned as the root.
 */
class FragmentStep1PredefinedTagsBinding(@JvmField val items: RecyclerView) : ViewBinding {
    override fun getRoot() = items
}

/**
 * The checkbox is returned as the root of the row.
 */
class ItemPredefinedTagBinding(@JvmField val tag: MaterialCheckBox) : ViewBinding {
    override fun getRoot() = tag
}

/**
 * The floating button and the list are separate fields, and the FrameLayout is the root.
 */
class FragmentStep2Binding(
    @JvmField val root: FrameLayout,
    @JvmField val addMultiple: FloatingActionButton,
    @JvmField val previewsList: RecyclerView
) : ViewBinding {
    override fun getRoot() = root
}

/**
 * Implements BindingViewHolder rather than ViewBinding, unlike the other four classes here.
 */
class ItemPreviewBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val delete: Button,
    @JvmField val image: ImageView
) : BindingViewHolder {
    override fun getRoot() = root
}
