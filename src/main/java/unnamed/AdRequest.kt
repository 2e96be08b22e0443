package unnamed

// A banner ad request, only its override flag.
class AdRequest {
    @JvmField
    var overrideRequested = false
}
