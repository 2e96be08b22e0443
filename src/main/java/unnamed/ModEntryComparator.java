package unnamed;

import java.util.Comparator;

/**
 * Casts both arguments to Mod and compares their names with NaturalOrder.
 */
public final class ModEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NaturalOrder.compare(((Mod) first).getName(), ((Mod) second).getName());
   }
}
