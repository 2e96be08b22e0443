/*
 * Wraps Play Billing for the single in-app product "disable_ads_2" in suspend functions that
 * report outcomes as sealed status types instead of throwing. Each function that talks to billing
 * opens its own BillingClient through tryEstablishConnection and ends it in a finally block before
 * returning, so no connection outlives a call. purchaseAdsDisabler links the billing flow's
 * listener callback to the suspended caller through a Job that the listener completes.
 * acknowledgePurchaseIfNeeded is a separate step a caller runs on a purchase it has received.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

object GooglePlayAdsPurchaseHandler {

    suspend fun acknowledgePurchaseIfNeeded(context: Context, purchase: Purchase) {
        // Only a purchased purchase that is not yet acknowledged goes on; pending or already
        // acknowledged ones return before any connection is opened.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (purchase.isAcknowledged) return

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // If no connection can be set up, the call ends without acknowledging.
        val client = tryEstablishConnection(context) ?: return
        try {
            client.acknowledgePurchase(acknowledgePurchaseParams)
        } finally {
            client.endConnection()
        }
    }

    /**
     * Returns Error when connecting fails, when the query fails, or when the purchase state is
     * neither purchased nor pending. Returns NotFound when no purchase lists the SKU, and Owned or
     * Pending otherwise.
     */
    suspend fun isAdsDisablerPurchased(context: Context): PurchaseStatus {
        val client = tryEstablishConnection(context) ?: return PurchaseStatus.Error
        return try {
            withContext(Dispatchers.IO) {
                val purchasesResult = client.queryPurchasesAsync(BillingClient.SkuType.INAPP)
                if (purchasesResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK)
                    return@withContext PurchaseStatus.Error
                // Only the first purchase whose SKU list contains the product is examined.
                val purchase = purchasesResult.purchasesList.firstOrNull { it.skus.contains("disable_ads_2") }
                if (purchase != null) {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> PurchaseStatus.Owned(purchase)
                        Purchase.PurchaseState.PENDING -> PurchaseStatus.Pending
                        else -> PurchaseStatus.Error
                    }
                } else {
                    PurchaseStatus.NotFound
                }
            }
        } finally {
            client.endConnection()
        }
    }

    /**
     * Owned carries the Purchase so the caller can pass it to acknowledgePurchaseIfNeeded.
     */
    sealed interface PurchaseStatus {
        class Owned(val purchase: Purchase) : PurchaseStatus
        object Pending : PurchaseStatus
        object NotFound : PurchaseStatus
        object Error : PurchaseStatus
    }

    suspend fun purchaseAdsDisabler(activity: Activity): PurchaseFlowResult {
        // Set by the purchases listener when the billing flow reports its outcome
        var purchaseResult: Pair<BillingResult, List<Purchase>?>? = null
        // One-shot signal: the purchases listener completes it, and the coroutine joins it after
        // launching the flow.
        val flowFinished = Job()
        val context = activity.applicationContext

        // The listener stores the result before calling complete(), so once join() returns,
        // purchaseResult holds what the flow reported.
        val client = tryEstablishConnection(context, PurchasesUpdatedListener { billingResult, purchases ->
            purchaseResult = billingResult to purchases
            flowFinished.complete()
        }) ?: run {
            // No flow will run, so the unused Job is cancelled before returning.
            flowFinished.cancel()
            return PurchaseFlowResult.Failed
        }
        try {
            val skuParams =
                SkuDetailsParams.newBuilder()
                    .setSkusList(listOf("disable_ads_2"))
                    .setType(BillingClient.SkuType.INAPP)
                    .build()

            val skuDetailsResult = client.querySkuDetails(skuParams)
            if (skuDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK)
                return PurchaseFlowResult.Failed
            // A null or empty details list counts as failure; only the first entry is used.
            val skuDetails = skuDetailsResult.skuDetailsList?.firstOrNull()
                ?: return PurchaseFlowResult.Failed

            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()

            // Launch the purchase flow.
            if (client.launchBillingFlow(activity, flowParams).responseCode != BillingClient.BillingResponseCode.OK)
                return PurchaseFlowResult.Failed

            // Wait until the purchases listener has been called
            flowFinished.join()

            // Null here means the Job finished without the listener storing a result.
            val (billingResult, purchases) = purchaseResult ?: return PurchaseFlowResult.Failed
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null)
                return PurchaseFlowResult.Failed
            // As with the query path, only the first purchase that lists the product decides the
            // outcome.
            val purchase = purchases.firstOrNull { it.skus.contains("disable_ads_2") }
                ?: return PurchaseFlowResult.Failed
            return when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> PurchaseFlowResult.Purchased(purchase)
                Purchase.PurchaseState.PENDING -> PurchaseFlowResult.Pending
                else -> PurchaseFlowResult.Failed
            }
        } finally {
            client.endConnection()
            // After the Job has completed, cancel has no effect; on early returns it ends the Job
            // that was never joined.
            flowFinished.cancel()
        }
    }

    sealed interface PurchaseFlowResult {
        class Purchased(val purchase: Purchase) : PurchaseFlowResult
        object Pending : PurchaseFlowResult
        object Failed : PurchaseFlowResult
    }

    suspend fun tryEstablishConnection(context: Context, listener: PurchasesUpdatedListener? = null): BillingClient? {
        // Without a caller listener, a no-op listener is installed so the builder always has one.
        val listener = listener ?: PurchasesUpdatedListener { _, _ -> }
        val client = BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build()
        val connectionFinished = Job()
        var connected = false
        // Either callback completes the Job; connected becomes true only when setup finishes with
        // OK.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                connected = result.responseCode == BillingClient.BillingResponseCode.OK
                connectionFinished.complete()
            }

            override fun onBillingServiceDisconnected() {
                connectionFinished.complete()
            }
        })
        // Suspends until one of the two callbacks has fired.
        connectionFinished.join()
        if (!connected) {
            // A client that failed to connect is ended here, so callers only ever receive a
            // connected client or null.
            client.endConnection()
            return null
        }
        return client
    }

}
