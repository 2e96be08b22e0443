package unnamed

// Makes the parts of a banner load: its timeout policy, request settings and component builder.
interface RequestFactory {
    fun timeoutPolicy(): TimeoutPolicy

    fun requestSettings(): RequestSettings

    fun newBuilder(): BannerComponentBuilder
}
