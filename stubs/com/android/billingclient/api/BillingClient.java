// Stand-in for Play Billing 4.x (not served here). It answers unpaid: the connection opens, the
// store lists the products but owns no purchase, and a purchase flow cannot start, since there is
// no store app on this device to pay in. Only a test may set the purchases the store owns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    static List<Purchase> ownedPurchases = new ArrayList<>();

    /** For tests only: the purchases the store owns from now on. */
    public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
        ownedPurchases = new ArrayList<>(purchases);
    }

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    }
}
