package com.ralrarix.motorfans.modules.mall.live

/** A good's page that shows when a live room sells the good now. */
interface IMallLiveView {
    fun hasLiving()
}
