package com.fenrovio.libttad.reward

/** Follows one show request of a prepared rewarded video, from loading to close. */
interface SyncShowAdCallback {
    /** The ad is not cached yet; it shows once loaded. */
    fun adLoading()

    fun onAdError(msg: String)

    fun onAdShow()

    fun onAdClose()

    fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)

    fun onVideoComplete()

    fun onVideoError()

    fun onAdVideoBarClick()

    fun onSkippedVideo()
}
