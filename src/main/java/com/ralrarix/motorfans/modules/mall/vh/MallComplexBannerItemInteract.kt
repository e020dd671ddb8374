/*
 * Defines the two callbacks a banner view holder uses: exposure reporting for a list of ads and
 * click handling for a single ad. Impl reports each ad at most once: beans already flagged as
 * shown are skipped, and the rest are marked with saveThisShow and uploaded at once through one
 * shared AdActionPresenter.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.content.Context
import android.util.Pair
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter
import com.ralrarix.motorfans.data.advertisement.AdExposureCtr
import com.ralrarix.motorfans.modules.log.MotorLogManager

interface MallComplexBannerItemInteract {

    fun expAllBanner(context: Context?, list: List<AdInfoBean>)

    fun onSingleBannerClick(context: Context?, adInfoBean: AdInfoBean?)

    class Impl : MallComplexBannerItemInteract {
        private val presenter = AdActionPresenter()

        override fun expAllBanner(context: Context?, list: List<AdInfoBean>) {
            list.forEach { bean ->
                (if (bean.isHasShow) {
                    null
                } else
                    bean)?.let {
                    it.saveThisShow()
                    presenter.immediatelyUpload(AdExposureCtr(it.ctrContentList))
                }
            }

        }

        override fun onSingleBannerClick(context: Context?, adInfoBean: AdInfoBean?) {
            // The id falls back to an empty string when the bean or its id is null, and the jump
            // still runs after the log.
            MotorLogManager.track("A_SC0204003187", Pair.create("id", adInfoBean?.id
                    ?: ""))
            AdClient.adJump(context, adInfoBean)
        }

    }
}
