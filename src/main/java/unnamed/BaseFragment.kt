package unnamed

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's fragments: its component comes from the host activity's (which must be a
 * BaseActivity), it is injected on attach, and its view models are made by AppComponent.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {
    /** Implemented by the fragment component: sets the fragment's injected fields. */
    fun interface Injector {
        fun inject(fragment: Fragment)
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
}
