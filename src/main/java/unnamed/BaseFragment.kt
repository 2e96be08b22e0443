package unnamed

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's fragments, a dialog when shown with show() and a plain page in a container:
 * its component comes from the host activity's (which must be a BaseActivity), it is injected on
 * attach, and its view models are made by AppComponent. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId), GeneratedComponentManagerHolder {
    /** Implemented by the fragment component: sets the fragment's injected fields. */
    fun interface Injector {
        fun inject(fragment: BaseFragment)
    }

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).inject(this)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var shownAsDialog = false

    override fun show(manager: FragmentManager, tag: String?) {
        shownAsDialog = true
        super.show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page (a step in the pager, added without a container) is not a dialog; only show() makes one.
        if (savedInstanceState == null && !shownAsDialog) showsDialog = false
    }
}
