package unnamed

// Second extractor ExtractorsFactory offers.
class MiddleStreamExtractor(val flags: Int) : StreamExtractor
