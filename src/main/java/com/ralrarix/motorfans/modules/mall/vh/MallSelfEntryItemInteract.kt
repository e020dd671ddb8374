/*
 * Handles clicks and exposure for a single self-entry mall ad. A click hands the ad to
 * AdClient.adJump. A show reports exposure only while the ad's shown flag is false, and then sets
 * the flag.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.content.Context
import com.ralrarix.motorfans.AdTrack
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.bean.AdInfoBean

interface MallSelfEntryItemInteract{
    fun onItemClick(context: Context, vo: MallSelfEntryVO2, position:Int)
    fun onItemShow(context: Context, vo: MallSelfEntryVO2, position:Int)

    class Impl : MallSelfEntryItemInteract{
        override fun onItemClick(context: Context, vo: MallSelfEntryVO2, position: Int) {
            AdClient.adJump(context, vo.adInfoBean)
        }

        override fun onItemShow(context: Context, vo: MallSelfEntryVO2, position: Int) {
            // The context and position parameters are not used here, and the report is sent before
            // the flag is set.
            vo.adInfoBean.takeIf { !it.isHasShow }?.let {
                AdTrack.trackAdInfoExp(it)
                it.isHasShow = true
            }
        }

    }
}
