package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * kotlin.jvm.internal.AdaptedFunctionReference for the adapted references here that implement
 * a typed Function2: kotlin's class implements kotlin.Function raw, which javac does not take next
 * to a typed FunctionN. It keeps the bound receiver; the reference is not reflected.
 */
public abstract class AdaptedFunctionReference {
    /** The bound receiver, or CallableReference.NO_RECEIVER. */
    public final Object receiver;

    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
