package unnamed

// Holds the parts of a banner request and builds its configuration.
class RequestHelper {
    @JvmField
    var adOptions: AdOptions? = null

    @JvmField
    var adUnitId: String? = null

    @JvmField
    var adRequest: AdRequest? = null

    fun build() = AdRequestConfig()
}
