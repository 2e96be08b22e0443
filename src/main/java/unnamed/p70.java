package unnamed;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under the compiled app's short name. */
public interface p70 extends KProperty {
}
