package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl for the reference classes here that implement a
 * typed Function1..3: kotlin's class implements kotlin.Function raw, which javac does not take
 * next to a typed FunctionN. It keeps the bound receiver; the reference is not reflected.
 */
public abstract class FunctionReferenceImpl {
    /** The bound receiver, or CallableReference.NO_RECEIVER. */
    public final Object receiver;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
