/*
 * Wraps a float array as a growable backing store with a separate count of used slots. The
 * constructor treats every slot of the given array as used and then reserves room for at least ten
 * values. toArray returns only the used part.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FloatArrayList extends ArrayBuilder<float[]> {
    public float[] elements;
    public int count;

    public FloatArrayList(float[] array) {
        this.elements = array;
        this.count = array.length;
        // Example: a 3-element array has 3 < 10 slots, so it grows to 10 while count stays 3.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int minCapacity) {
        float[] fArr = this.elements;
        if (fArr.length < minCapacity) {
            // Growth at least doubles the length; a larger request wins. Example: length 4,
            // request 5 gives 8.
            int length = fArr.length * 2;
            if (minCapacity < length) {
                minCapacity = length;
            }
            float[] copyOf = Arrays.copyOf(fArr, minCapacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            this.elements = copyOf;
        }
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public float[] toArray() {
        // Trims the copy to count, so spare capacity never appears in the result.
        float[] copyOf = Arrays.copyOf(this.elements, this.count);
        Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }
}
