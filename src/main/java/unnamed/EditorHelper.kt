package unnamed

/** The editor helper, as the mod editor names it; AppContext is one. */
interface EditorHelper : CoroutineDispatchers
