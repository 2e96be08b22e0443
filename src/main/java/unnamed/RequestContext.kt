package unnamed

import android.content.Context

// The context and configuration of an ad request.
class RequestContext() {
    @JvmField
    var context: Context? = null

    @JvmField
    var config: AdRequestConfig? = null

    constructor(source: RequestContext) : this() {
        context = source.context
        config = source.config
    }
}
