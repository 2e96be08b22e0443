/*
 * View-binding holders for two layouts: FragmentStep4Binding for the authors step with its add
 * button and list, and ItemPackAuthorBinding for one author card. Each keeps its root view private
 * and exposes it only through getRoot, as ViewBinding requires.
 */
package unnamed

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Views of fragment_step_4, filled by ViewsBinder. */
class FragmentStep4Binding(
    private val root: FrameLayout,
    @JvmField val add: FloatingActionButton,
    @JvmField val authorsList: RecyclerView
) : ViewBinding {
    override fun getRoot() = root
}

/** Views of item_pack_author, filled by AuthorItemInflater. */
class ItemPackAuthorBinding(
    private val root: MaterialCardView,
    @JvmField val delete: Button,
    @JvmField val edit: Button,
    @JvmField val image: ImageView,
    @JvmField val name: TextView
) : ViewBinding {
    override fun getRoot() = root
}
