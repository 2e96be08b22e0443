package unnamed;

import java.util.Comparator;

/**
 * Casts both arguments to MapResource and compares their names with NaturalOrder.
 */
public final class ListEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NaturalOrder.compare(((MapResource) first).name, ((MapResource) second).name);
   }
}
