package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

/** LifecycleOwnerKt.getLifecycleScope and ResultKt.throwOnFailure under the compiled app's short names. */
public final class pl0 {
    private pl0() {
    }

    public static LifecycleCoroutineScope b(LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void g(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
