package unnamed

// Protocol buffers message base, only as far as AbstractMessageBuilder names it.
abstract class AbstractMessageLite<M, B>
