package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Hands on to FragmentViewModelLazy.createViewModelLazy. */
public final class ViewModelLazyUtils {
    private ViewModelLazyUtils() {
    }

    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return FragmentViewModelLazy.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
