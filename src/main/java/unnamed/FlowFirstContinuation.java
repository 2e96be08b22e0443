/*
 * Continuation passed to p4.h. r stores the resumed result, marks labelBits and calls p4.h again
 * with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 183, m = "first")
public final class FlowFirstContinuation<T> extends uj {
    public Object collector;
    public Object flowCollector;
    public Object flowValue;
    public Object result;
    public int labelBits;

    public FlowFirstContinuation(Continuation<? super FlowFirstContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // 0x80000000 is the int sign bit, so the OR sets it and keeps the lower bits of labelBits
        // intact.
        labelBits |= 0x80000000;
        // Whatever p4.h returns is returned unchanged to the caller of r.
        return p4.h(null, null, this);
    }
}
