package com.ralrarix.motorfans.modules.live

import com.ralrarix.motorfans.modules.live.bean.LiveItemEntity

/** The live room being watched, which the live room's dialogs (share card, goods) show. */
object ILiveInfoHolder {
    var currentLiveInfo: LiveItemEntity? = null
}
