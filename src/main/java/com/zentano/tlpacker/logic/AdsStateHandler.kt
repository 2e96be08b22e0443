/*
 * Keeps the app's ads-enabled flag in step with the Google Play purchase of the ads disabler.
 * adsEnabledState starts from the stored setting and is exposed read-only through adsEnabled. Both
 * checkServerStatus and buyAdsDisabler send each definite outcome through saveAdsDisabled, which
 * writes the preference and the flow together. Errors and failed purchase flows leave both
 * unchanged.
 */
package com.zentano.tlpacker.logic

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.GooglePlayAdsPurchaseHandler

class AdsStateHandler(
        val context: Context,
        private val settings: SettingsProvider
) {

    /**
     * Seeded once from the setting; after that it changes only through saveAdsDisabled.
     */
    private val adsEnabledState = MutableStateFlow(settings.isAdsEnabled)
    val adsEnabled: StateFlow<Boolean> = adsEnabledState

    /**
     * Stores the inverse of disabled, so disabled = true writes ads_enabled = false. apply writes
     * in the background, but the flow value changes at once.
     */
    private fun saveAdsDisabled(disabled: Boolean) {
        val newSettings = settings.preferences.edit()
        newSettings.putBoolean("ads_enabled", !disabled)
        newSettings.apply()
        adsEnabledState.value = !disabled
    }

    /**
     * An Owned purchase turns ads off before it is acknowledged. Pending and NotFound turn ads
     * back on, so a purchase that is no longer owned restores them.
     */
    suspend fun checkServerStatus(): ServerStatus {
        return when (val status = GooglePlayAdsPurchaseHandler.isAdsDisablerPurchased(context)) {
            is GooglePlayAdsPurchaseHandler.PurchaseStatus.Owned -> {
                saveAdsDisabled(true)
                GooglePlayAdsPurchaseHandler.acknowledgePurchaseIfNeeded(context, status.purchase)
                ServerStatus.Purchased
            }

            GooglePlayAdsPurchaseHandler.PurchaseStatus.Pending -> {
                saveAdsDisabled(false)
                ServerStatus.Pending
            }

            GooglePlayAdsPurchaseHandler.PurchaseStatus.NotFound -> {
                saveAdsDisabled(false)
                ServerStatus.NotPurchased
            }

            // The setting is left untouched, so a failed check keeps the last known state.
            GooglePlayAdsPurchaseHandler.PurchaseStatus.Error ->
                ServerStatus.FailedToCheck
        }
    }

    suspend fun buyAdsDisabler(activity: Activity): PurchaseResult {
        // When ads are already off, no purchase flow is launched.
        if(!adsEnabled.value)
            return PurchaseResult.Purchased

        return when (val status = GooglePlayAdsPurchaseHandler.purchaseAdsDisabler(activity)) {
            is GooglePlayAdsPurchaseHandler.PurchaseFlowResult.Purchased -> {
                saveAdsDisabled(true)
                GooglePlayAdsPurchaseHandler.acknowledgePurchaseIfNeeded(activity, status.purchase)
                PurchaseResult.Purchased
            }

            GooglePlayAdsPurchaseHandler.PurchaseFlowResult.Failed -> PurchaseResult.NotPurchased

            GooglePlayAdsPurchaseHandler.PurchaseFlowResult.Pending -> {
                // Ads stay on until a later checkServerStatus sees the purchase as Owned.
                saveAdsDisabled(false)
                PurchaseResult.Pending
            }
        }
    }

    enum class PurchaseResult {
        Purchased,
        Pending,
        NotPurchased
    }

    enum class ServerStatus {
        Purchased,
        Pending,
        NotPurchased,
        FailedToCheck
    }
}
