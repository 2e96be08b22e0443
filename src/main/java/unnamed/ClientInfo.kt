package unnamed

// Ads SDK client identity.
object ClientInfo {
    @JvmField
    var identifier: String? = null
}
