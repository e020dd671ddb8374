/*
 * Callback a host implements to receive the ad bean of a tapped banner.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import com.ralrarix.motorfans.business.bean.AdInfoBean

interface BioAdBannerItemInteract {
    fun onBannerClicked(entity: AdInfoBean)
}
