/*
 * Null-tolerant equality plus a builder that collects name=value pairs and renders them as
 * "SimpleName{a=1, b=2}".
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObjectEquality {
  public static boolean equal(Object left, Object right) {
    // The same reference, including both null, is equal; a null left with a non-null right is not;
    // otherwise left.equals decides.
    if (left != right) {
      return left == null ? false : left.equals(right);
    } else {
      return true;
    }
  }

  public static final class ToStringHelper {
    public final List<String> parts;
    public final Object value;

    public ToStringHelper(Object value) {
      // A null value is rejected at construction, so toString can call getClass safely.
      this.value = Objects.requireNonNull(value, "null reference");
      this.parts = new ArrayList<>();
    }

    @RecentlyNonNull
    public ToStringHelper add(@RecentlyNonNull String name, Object value) {
      List<String> parts = this.parts;
      // String.valueOf renders a null value as "null", for example "name=null".
      String part = "" + name + "=" + String.valueOf(value);
      parts.add(part);
        return this;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
      StringBuilder builder = new StringBuilder(100).append(this.value.getClass().getSimpleName())
          .append('{');
      int size = this.parts.size();
      int i = 0;
      // Separators go only between parts. With add("x",1).add("y",2) on a Point the result is
      // "Point{x=1, y=2}", and with no parts it is "Point{}".
      while (i < size) {
        builder.append(this.parts.get(i));
        if (i < size - 1) builder.append(", ");
        i++;
      }
      return builder.append('}').toString();
    }
  }
}
