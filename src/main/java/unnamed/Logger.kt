package unnamed

// Ads SDK logger, made with a log level.
class Logger(val level: Int)
