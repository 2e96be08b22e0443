package unnamed

import android.content.Context

// The context and configuration of an ad request, and the target and extras it is made with.
class RequestContext() {
    @JvmField
    var context: Context? = null

    @JvmField
    var config: AdRequestConfig? = null

    @JvmField
    var target: RequestTarget? = null

    @JvmField
    var extras: Any? = null

    constructor(source: RequestContext) : this() {
        context = source.context
        config = source.config
        target = source.target
        extras = source.extras
    }

    constructor(target: RequestTarget, extras: Any?) : this() {
        this.target = target
        this.extras = extras
    }
}
