package unnamed;

/** kotlin.jvm.internal.DefaultConstructorMarker under the compiled app's short name; never made. */
public final class al0 {
    private al0() {
    }
}
