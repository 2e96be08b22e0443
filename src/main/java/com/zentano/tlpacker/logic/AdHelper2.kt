package com.zentano.tlpacker.logic

/** The rewarded-ad handler under the export's name; RewardedAdHandler is one. */
interface AdHelper2 {
    /** RewardedAdHandler.ShowResult under the export's names. */
    object AdShowResult {
        @JvmField val NO_AD = RewardedAdHandler.ShowResult.FailedToLoad
        @JvmField val FAIL_TO_SHOW = RewardedAdHandler.ShowResult.FailedToShowFullScreen
        @JvmField val NOT_GIVEN = RewardedAdHandler.ShowResult.DismissedFullScreenWithoutReward
        @JvmField val OK = RewardedAdHandler.ShowResult.GotReward
    }
}
