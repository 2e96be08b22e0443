package unnamed;

/** Stands for kotlin.jvm.internal.DefaultConstructorMarker in the compiled companions' constructors; never made. */
public final class KotlinSupport {
    private KotlinSupport() {
    }
}
