// Stand-in for Google Mobile Ads (not served here): the reward a watched ad gives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
