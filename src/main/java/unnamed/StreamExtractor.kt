package unnamed

// Reads one media container format.
interface StreamExtractor
