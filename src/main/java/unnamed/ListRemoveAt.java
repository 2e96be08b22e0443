/*
 * Function1 that returns a new ArrayList holding every element of the input list except the one at
 * the stored index. The input list is not modified.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListRemoveAt extends Lambda implements Function1 {
    public final int index;

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        int index = this.index;
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The capacity is size - 1, so an empty list gives a negative capacity, which ArrayList
        // rejects with IllegalArgumentException.
        ArrayList result = new ArrayList<>(list.size() - 1);
        // Example: [a, b, c] with index 1 copies a here, skips b, then copies c, giving [a, c].
        for (int i = 0; i < index; i++) {
            result.add(list.get(i));
        }
        // Skip the element at the index and copy the rest
        index++;
        int size = list.size();
        // An index equal to size copies every element and drops none. A larger index makes
        // list.get throw in the first loop.
        for (; index < size; index++) {
            result.add(list.get(index));
        }
        return result;
    }

    public ListRemoveAt(int index) {
        super(1);
        this.index = index;
    }
}
