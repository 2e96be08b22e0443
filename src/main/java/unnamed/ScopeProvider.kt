package unnamed

/** The editor helper, as the texture editor names it; AppContext is one. */
interface ScopeProvider : CoroutineDispatchers
