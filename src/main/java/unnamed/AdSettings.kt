package unnamed

// Ads SDK settings, only as far as ContextHolder names them.
class AdSettings
