/*
 * Turns an ad record into the brand entity it carries, writing the ad's id onto that same brand
 * object before returning it.
 */
package com.ralrarix.motorfans.modules.newcar

import com.ralrarix.motorfans.business.ad.AdOuterTransform
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.entity.base.BrandEntity

class BrandOuterTransform : AdOuterTransform<BrandEntity> {
    override operator fun invoke(adInfo: AdInfoBean): BrandEntity {
        return adInfo.brandVO.apply {
            this.adId = adInfo.id
        }
    }
}
