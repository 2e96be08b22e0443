// Stand-in for Google Mobile Ads (not served here). There is no ad network, so a load fails,
// unless a test has handed in the ad to load with setNextAd. A handed-in ad, when shown, gives its
// reward if it was made to, then closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static RewardedAd nextAd;
    private final boolean givesReward;

    public RewardedAd(boolean givesReward) {
        this.givesReward = givesReward;
    }

    /** For tests only: the ad the next load gives. */
    public static void setNextAd(RewardedAd ad) {
        nextAd = ad;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardedAd ad = nextAd;
        nextAd = null;
        if (ad != null) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad network"));
        }
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (givesReward) {
            callback.onUserEarnedReward(new RewardItem() { });
        }
        callback.onRewardedAdClosed();
    }
}
