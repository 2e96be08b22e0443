package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** FragmentViewModelLazy's createViewModelLazy under the compiled app's short name. */
public final class dy {
    private dy() {
    }

    public static Lazy a(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return FragmentViewModelLazy.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
