package unnamed;

/** A mutable int that a lambda or helper can change, as kotlin.jvm.internal.Ref.IntRef. */
public final class IntHolder {
    public int value;
}
