package unnamed

import android.content.Context

// Module that gives an interstitial component its context and request configuration.
class RequestModule() {
    @JvmField
    var context: Context? = null

    @JvmField
    var requestConfig: AdRequestConfig? = null

    constructor(source: RequestModule) : this() {
        context = source.context
        requestConfig = source.requestConfig
    }
}
