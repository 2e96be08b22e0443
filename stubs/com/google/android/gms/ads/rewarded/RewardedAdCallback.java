// Stand-in for Google Mobile Ads (not served here): what a shown rewarded ad reports.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(AdError error) {
    }

    public void onRewardedAdClosed() {
    }
}
