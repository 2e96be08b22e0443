package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** FragmentViewModelLazy's createViewModelLazy under the compiled app's short name. */
public final class dy {
    private dy() {
    }

    public static y70 a(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return new y70(FragmentViewModelLazy.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer));
    }
}
