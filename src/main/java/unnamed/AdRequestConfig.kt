package unnamed

// The configuration an ad request is built into.
class AdRequestConfig
