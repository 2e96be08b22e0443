package unnamed

// Builds the component of one banner load from its modules.
abstract class BannerComponentBuilder {
    @JvmField
    var requestContext: RequestContext? = null

    @JvmField
    var listenerSet: ListenerSet? = null

    @JvmField
    var helperModule: BannerHelperModule? = null

    @JvmField
    var renderModule: RenderModule? = null

    @JvmField
    var timeoutModule: TimeoutModule? = null

    @JvmField
    var containerModule: ContainerModule? = null

    abstract fun build(): BannerComponent
}
