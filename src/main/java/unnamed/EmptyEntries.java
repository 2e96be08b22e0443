package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty entry list a new pack starts with (kotlin's EmptyList). */
public final class EmptyEntries {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyEntries() {
    }
}
