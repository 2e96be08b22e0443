/*
 * Singleton mc3 whose zza returns the object produced by h25.s.r.zza().zza().
 */
package unnamed;

public final class LongConfigSupplier implements mc3 {
    public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object zza() {
        yd3<Long> flag = le3.b;
        return h25.s.r.zza().zza();
    }
}
