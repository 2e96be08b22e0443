package unnamed

// The ads cache service.
interface CacheService
