package unnamed

// An interstitial ad request, only its flag.
class AdRequestInfo {
    @JvmField
    var flagged = false
}
