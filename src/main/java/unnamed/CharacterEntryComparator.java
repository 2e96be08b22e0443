package unnamed;

import java.util.Comparator;

/**
 * Casts both arguments to CharacterItem and compares their names with NaturalOrder.
 */
public final class CharacterEntryComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return NaturalOrder.compare(((CharacterItem) first).getName(), ((CharacterItem) second).getName());
   }
}
