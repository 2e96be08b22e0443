package unnamed

// First extractor ExtractorsFactory offers.
class LeadingStreamExtractor(val flags: Int) : StreamExtractor
