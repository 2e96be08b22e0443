package unnamed

// Ads SDK service handle that ProviderFactory makes.
class ServiceHandle(val context: VersionedContext)
