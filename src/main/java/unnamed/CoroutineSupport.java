package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

/** Hands on to androidx.lifecycle.LifecycleOwnerKt and kotlin.ResultKt, under the character editor's name. */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
