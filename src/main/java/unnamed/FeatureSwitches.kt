package unnamed

// Feature switches that BannerAdLoader reads.
object FeatureSwitches {
    @JvmField
    var BANNER_BLOCKING: FeatureSwitch<Boolean>? = null
}
