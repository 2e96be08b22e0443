@file:JvmName("FragmentViewModelLazy")

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/** A fragment's view model, made on first use with the given store and factory (the fragment's default factory when none). */
fun <VM : ViewModel> createViewModelLazy(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { fragment.defaultViewModelProviderFactory }) {
    fragment.defaultViewModelCreationExtras
}
