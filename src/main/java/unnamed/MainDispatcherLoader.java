package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** The main-thread dispatcher (kotlinx.coroutines.Dispatchers.getMain), under the compiled app's name. */
public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
