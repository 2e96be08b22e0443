package unnamed

import com.google.android.gms.ads.AdError

// Listener of a banner ad's events; told when a load fails.
interface BannerListener {
    fun onAdFailedToLoad(error: AdError)
}
