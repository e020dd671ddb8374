package com.ralrarix.motorfans.modules.live.aui

import com.ralrarix.motorfans.modules.live.ILiveInfoHolder

/** Helpers of the live room's pages. */
object AUILiveUtils {

    /** The cover picture of the live room being watched, or null. */
    val liveCoverUrl: String?
        get() = ILiveInfoHolder.currentLiveInfo?.cover
}
