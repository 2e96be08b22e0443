package unnamed;

import java.util.Comparator;

/**
 * Casts both arguments to MapItem and compares their names with NaturalOrder.
 */
public final class MapEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NaturalOrder.compare(((MapItem) first).getName(), ((MapItem) second).getName());
   }
}
