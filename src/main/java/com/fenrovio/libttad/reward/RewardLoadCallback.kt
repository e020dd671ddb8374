package com.fenrovio.libttad.reward

/** Follows one RewardManager.loadAd call, from the download to the reward. */
interface RewardLoadCallback {
    fun startDownloadAd()

    fun downloadAdError(code: Int, msg: String?)

    fun onRewardVideoCached()

    fun startShowAd()

    fun onAdShow()

    fun onAdVideoBarClick()

    fun onAdClose()

    fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)

    fun onSkippedVideo()
}
