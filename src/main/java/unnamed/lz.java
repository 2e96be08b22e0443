package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Lambda;

/**
 * kotlin.jvm.internal.FunctionReferenceImpl under the compiled app's short name, as a Lambda of
 * its arity: kotlin's class implements kotlin.Function raw, which javac does not take next to the
 * typed short-name function interfaces. s is the bound receiver; the reference is not reflected.
 */
public abstract class lz extends Lambda<Object> {
    public final Object s;

    public lz(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.s = receiver;
    }

    public lz(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
