/*
 * Each class holds, in public fields, the views of one step 3 layout once a binder has found them,
 * and its getRoot hands the layout's top view to code that works with any ViewBinding. The classes
 * do no lookup of their own.
 */
package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

// Holders of the step 3 layouts' views, filled by the binders in Step3Fragment, ViewBinder
// (fragment_step_3_modified_files), CommonPrefixObserver and PackFilesAdapter.

class FragmentStep3Binding(
    @JvmField val rootView: FrameLayout,
    @JvmField val fragmentContainer: FragmentContainerView,
    @JvmField val sectionsList: RecyclerView,
    @JvmField val sectionsListContainer: ScrollView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ItemStep3SectionBinding(
    @JvmField val root: Button,
    @JvmField val sectionButton: Button,
) : ViewBinding {
    /**
     * The row's root is itself a Button, kept in its own field apart from sectionButton; getRoot
     * returns root.
     */
    override fun getRoot(): View = root
}

/**
 * ViewBinder builds this by position, and add and search share a type, as do rootView and
 * searchFieldContainer, so swapping either pair would still compile.
 */
class FragmentStep3ModifiedFilesBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val add: FloatingActionButton,
    @JvmField val animatedContainer: LinearLayout,
    @JvmField val filesList: RecyclerView,
    @JvmField val search: FloatingActionButton,
    @JvmField val searchField: SearchView,
    @JvmField val searchFieldContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

class DialogCommonPrefixBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val entryName: AutoCompleteTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
