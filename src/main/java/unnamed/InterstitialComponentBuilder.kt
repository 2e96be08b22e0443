package unnamed

// Builds the component of one interstitial load from its modules.
abstract class InterstitialComponentBuilder {
    @JvmField
    var requestModule: RequestModule? = null

    @JvmField
    var listenerModule: ListenerModule? = null

    @JvmField
    var settingsModule: SettingsModule? = null

    abstract fun build(): InterstitialComponent
}
