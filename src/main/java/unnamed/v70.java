package unnamed;

/** kotlin.jvm.internal.Lambda under the compiled app's short name. */
public abstract class v70 extends kotlin.jvm.internal.Lambda<Object> {
    public v70(int arity) {
        super(arity);
    }
}
