package unnamed;

/** A function reference by owner class, name and signature: hands on to kotlin.jvm.internal.FunctionReferenceImpl. */
public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
