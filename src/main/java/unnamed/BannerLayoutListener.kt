package unnamed

import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity
import kotlin.math.roundToInt

// Adds the banner once items_container has been laid out, as its width sets the banner's size.
class BannerLayoutListener(private val activity: PackCreationActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        // Ads may have been turned off, or a banner added, while the layout was pending.
        if (!activity.viewModel.adReady.value || activity.adView != null) return
        val adView = AdView(activity)
        activity.views.itemsContainer.addView(adView)
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        val width = view.width / activity.resources.displayMetrics.density
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width.roundToInt()))
        adView.loadAd(AdRequest.Builder().build())
        activity.adView = adView
    }
}
