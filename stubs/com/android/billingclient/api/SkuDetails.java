// Stand-in for Play Billing 4.x (not served here): a product the store sells.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
