/*
 * Supplies the Android Context held by a ContextHolder. get and getContext both read the holder's
 * field on each call and throw NullPointerException with a fixed message when it is null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements ValueProvider {

    public final ContextHolder module;

    public ContextProvider(ContextHolder module) {
        this.module = module;
    }


    @Override
    public final Object get() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public final Context getContext() {
        Context context = module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
