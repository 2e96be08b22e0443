package unnamed

// Last extractor ExtractorsFactory offers.
class TrailingStreamExtractor(val flags: Int) : StreamExtractor
