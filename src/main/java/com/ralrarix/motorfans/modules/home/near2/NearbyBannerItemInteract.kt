/*
 * Callback through which the nearby banner row reports which ad was clicked.
 */
package com.ralrarix.motorfans.modules.home.near2

import com.ralrarix.motorfans.business.bean.AdInfoBean

interface NearbyBannerItemInteract {
    fun onBannerClicked(entity: AdInfoBean)
}
