package unnamed

// Loads one ad of type T at a time. Each ad format overrides the load of its own request,
// options and callback types; the other one loads nothing.
interface AdLoader<T> {
    fun isLoading(): Boolean

    fun loadAd(request: AdRequest, adUnitId: String?, options: LoaderOptions, callback: LoadCallback<in T>): Boolean = false

    fun loadAd(request: AdRequestInfo, adUnitId: String?, params: LoadParams, callback: AdLoadCallback<in T>): Boolean = false
}
