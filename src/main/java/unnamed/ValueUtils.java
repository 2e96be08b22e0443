package unnamed;

import java.util.Objects;

// Hands on to java.util.Objects.equals.
public final class ValueUtils {
    public static boolean equals(Object left, Object right) {
        return Objects.equals(left, right);
    }
}
