package unnamed

// The target of an ad request and the extras it is made with.
class RequestContext(@JvmField val target: RequestTarget, @JvmField val extras: Any?)
