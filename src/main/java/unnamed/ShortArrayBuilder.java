/*
 * Growable short array in which buffer holds the elements, size counts the valid ones, and toArray
 * copies out exactly size elements.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayBuilder extends ArrayBuilder<short[]> {

    public short[] buffer;

    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public Object toArray() {
        short[] destArray = Arrays.copyOf(buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(destArray, "java.util.Arrays.copyOf(this, newSize)");
        return destArray;
    }

    public ShortArrayBuilder(short[] elementArray) {
        this.buffer = elementArray;
        this.size = elementArray.length;
        // The initial size is the input's length, so 4 shorts give size 4 and grow the buffer to
        // capacity 10 (8 from doubling, which is less than 10).
        this.ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requestedCapacity) {
        short[] arrayInternals = this.buffer;
        if (arrayInternals.length < requestedCapacity) {
            // Growth takes the larger of double the capacity and the request: length 10 with a
            // request of 11 becomes 20, and a request of 25 becomes 25.
            int newSize = arrayInternals.length * 2;
            if (requestedCapacity < newSize) {
                requestedCapacity = newSize;
            }
            short[] dest = Arrays.copyOf(arrayInternals, requestedCapacity);
            Intrinsics.checkNotNullExpressionValue(dest, "java.util.Arrays.copyOf(this, newSize)");
            this.buffer = dest;
        }
    }
}
