package unnamed

// Ads SDK version, as ProviderFactory reads it.
class VersionInfo(@JvmField val version: String)
