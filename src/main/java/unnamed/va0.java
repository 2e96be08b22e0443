package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** kotlin.collections.MapsKt under the compiled app's short name. */
public final class va0 {
    private va0() {
    }

    /** toMap: the pairs' keys to their values, in order. */
    public static <K, V> Map<K, V> h(Iterable<ai0<K, V>> pairs) {
        ArrayList<kotlin.Pair<K, V>> list = new ArrayList<>();
        for (ai0<K, V> pair : pairs) list.add(pair.toPair());
        return kotlin.collections.MapsKt.toMap(list);
    }

    public static <K, V> V g(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
