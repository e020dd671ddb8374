package com.fenrovio.libttad.reward

/** Told how preparing (loading and caching) a rewarded video ended. */
interface SyncRewardAdPrepareCallback {
    fun onRewardVideoCached()

    fun downloadError(code: Int, msg: String?)
}
