/*
 * Loads and shows a rewarded ad for one ad unit, turning the ads SDK callbacks into suspend calls.
 * All loads go through pendingLoad, so a preload and a show that overlap await one shared Deferred
 * in the Main scope. The Activity overload used by show clears pendingLoad after each use, so the
 * next show loads a fresh ad. show sets the showing flow for its whole run, loads, shows the ad
 * and maps the close or failure callback to a ShowResult. Load errors travel as AdLoadException
 * inside the async block and come out as FailedLoad instead of being thrown.
 */
package com.zentano.tlpacker.logic

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RewardedAdHandler(
        val adUnitId: String
) {

    enum class ShowResult {
        FailedToLoad,
        FailedToShowFullScreen,
        DismissedFullScreenWithoutReward,
        GotReward
    }

    private var rewardedAd: RewardedAd? = null

    /**
     * The outcome of one load: the ad, or a failure marker that drops the error details.
     */
    private sealed interface AdLoadResult {
        class LoadedAd(val ad: RewardedAd) : AdLoadResult
        object FailedLoad : AdLoadResult
    }

    /**
     * Loads started here run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // A load already in progress is shared instead of starting a second one
    private var pendingLoad: Deferred<AdLoadResult>? = null
    /**
     * Returns the result of the pending load if there is one. Otherwise it starts a load in scope,
     * records it in pendingLoad and awaits it. On this path pendingLoad stays set after it
     * finishes, so later calls get that same result until the Activity overload clears it.
     */
    private suspend fun loadAd(context: Context): AdLoadResult {
        val alreadyPending = pendingLoad
        if (alreadyPending != null)
            return alreadyPending.await()

        val load = scope.async {
            try {
                val adRequest = AdRequest.Builder().build()
                // Resumes once, from whichever load callback fires. The failure callback resumes
                // with AdLoadException so that the catch below turns it into FailedLoad.
                val loadedAd = suspendCoroutine<RewardedAd> { continuation ->
                    RewardedAd.load(
                            context,
                            adUnitId,
                            adRequest,
                            object : RewardedAdLoadCallback() {
                                override fun onAdLoaded(ad: RewardedAd) {
                                    continuation.resume(ad)
                                }

                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    continuation.resumeWithException(AdLoadException(error.code, error.message))
                                }
                            }
                    )
                }
                AdLoadResult.LoadedAd(loadedAd)
            } catch (exception: AdLoadException) {
                AdLoadResult.FailedLoad
            }
        }

        // The caller that gets here first publishes its load. Any other caller awaits the load
        // that is already published.
        if (pendingLoad == null) {
            pendingLoad = load
            return load.await()
        }
        else
            return pendingLoad!!.await()
    }

    /** The load for a show: a loaded ad is shown once and a failed load is retried, so the next call loads anew. */
    private suspend fun loadAd(activity: Activity): AdLoadResult = loadAd(activity as Context).also { pendingLoad = null }

    /**
     * True while a show call is running, from before loading until the ad closes or fails to show.
     */
    private val showingState = MutableStateFlow(false)
    val showing: Flow<Boolean> = showingState

    /**
     * For example, a failed load gives FailedToLoad. A close after onUserEarnedReward gives
     * GotReward, and a close without it gives DismissedFullScreenWithoutReward.
     */
    suspend fun show(activity: Activity): ShowResult {
        try {
            showingState.value = true

            val ad = when (val result = withContext(Dispatchers.Main) { loadAd(activity) }) {
                AdLoadResult.FailedLoad -> return ShowResult.FailedToLoad
                is AdLoadResult.LoadedAd -> result.ad
            }
            return withContext(Dispatchers.Main) {
                suspendCoroutine { continuation ->
                    val callback = object : RewardedAdCallback() {
                        // Set by the reward callback and read only when the ad closes, which is
                        // where the result is decided.
                        var gotReward = false
                        override fun onUserEarnedReward(reward: RewardItem) {
                            gotReward = true
                        }

                        override fun onRewardedAdFailedToShow(error: AdError?) {
                            continuation.resume(ShowResult.FailedToShowFullScreen)
                        }

                        override fun onRewardedAdClosed() {
                            val result = when (gotReward) {
                                true -> ShowResult.GotReward
                                false -> ShowResult.DismissedFullScreenWithoutReward
                            }
                            continuation.resume(result)
                        }
                    }
                    ad.show(activity, callback)
                }
            }
        } finally {
            // Runs on every exit, including the early FailedToLoad return and cancellation, so
            // showing always falls back to false.
            showingState.value = false
        }
    }

    /**
     * Starts a load without waiting for it. pendingLoad stays set, so the next show uses this ad
     * instead of loading again.
     */
    fun preload(context: Context) {
        scope.launch {
            withContext(Dispatchers.Main) {
                loadAd(context)
            }
        }
    }

    /**
     * Carries the SDK error code and message out of the load callback. It is caught inside loadAd
     * and never leaves it.
     */
    private class AdLoadException(code: Int, message: String) :
            Exception("Unable to load rewarded ad: code = $code; message = `$message`")
}
