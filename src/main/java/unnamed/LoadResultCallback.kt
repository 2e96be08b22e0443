package unnamed

// Takes the result of a banner load to the load's callback.
class LoadResultCallback(val loader: BannerAdLoader, val callback: LoadCallback<in BannerAd>, val component: BannerComponent)
