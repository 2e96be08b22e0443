package unnamed;

/**
 * A reference to a receiver's method adapted to another signature (a flow action that ignores the
 * continuation): kotlin.jvm.internal.AdaptedFunctionReference's receiver, without its raw
 * Function type, so that a subclass can implement a typed Function2.
 */
public abstract class AdaptedFunctionReference implements java.io.Serializable {
    protected final Object receiver;
    private final kotlin.jvm.internal.AdaptedFunctionReference reference;

    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.reference = new kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdaptedFunctionReference && reference.equals(((AdaptedFunctionReference) other).reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
