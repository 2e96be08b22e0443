package unnamed;

import java.util.Comparator;

/**
 * Casts both arguments to TranslationItem and compares their names with NaturalOrder.
 */
public final class TranslationEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NaturalOrder.compare(((TranslationItem) first).getName(), ((TranslationItem) second).getName());
   }
}
