package unnamed;

import java.io.Serializable;

/**
 * Base of the compiled function references that adapt a method to a suspending collector: it keeps
 * the receiver (as kotlin.jvm.internal.AdaptedFunctionReference does) and leaves the function type
 * to the subclass.
 */
public abstract class AdaptedFunctionReference implements Serializable {
    protected final Object receiver;

    public AdaptedFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }
}
