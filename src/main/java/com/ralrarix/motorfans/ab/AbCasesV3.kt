/*
 * Decides when the use-motorcycle guide and the news badges show. The guide check passes two fixed
 * feature keys to FunctionLearnedDao.checkFuncLearn and hands the caller's callback straight
 * through. The badge methods only change views the caller supplies, reading counts from a
 * MessageEntity and learned state from the HomeMessageManager singleton.
 */
package com.ralrarix.motorfans.ab

import android.view.View
import com.ralrarix.motorfans.common.domain.Closure2
import com.ralrarix.motorfans.common.ui.HomeBottomViewV2
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.home.HomeMessageManager
import com.ralrarix.motorfans.modules.home.bean.MessageEntity
import com.ralrarix.motorfans.view.NumBadge

class AbCasesV3 {

    companion object {

        /**
         * 使用摩托车提示 横幅显示时机判断
         */
        fun displayUseMotorGuideIfNecessary(callback: Closure2<List<FunctionLearnedDao>>) {
            FunctionLearnedDao.checkFuncLearn(mutableListOf(
                    FunctionLearnedDao("fun_use_motor_v302_1"), FunctionLearnedDao("fun_use_motor_v302_2"))
                    , callback)
        }

        /**
         * 底部栏 资讯 小红点/数字 显示时机。
         */
        fun onBottomNewsDisplayCase(messageEntity: MessageEntity?, bottomViewV2: HomeBottomViewV2?) {
            // A null entity or view returns before anything changes, including the later
            // bindHomeNewsNum(0).
            if (messageEntity == null || bottomViewV2 == null) return

            val useMotorLearn = !HomeMessageManager.getInstance().hasNotLearnUseMotor

            // 用摩托车已点亮时隐藏资讯数字和小红点
            if (useMotorLearn) {
                // If the guide is not yet learned, both views keep their current state; the news
                // count is zeroed either way.
                bottomViewV2.vTab3NewsNumBadge.gone()
                bottomViewV2.vTab3NewsDot.gone()
            }

            // 资讯不显示数字
            bottomViewV2.bindHomeNewsNum(0)
        }

        /**
         * 车型 上的 摩托车图标, 消息红点 显示时机
         */
        @Deprecated(message = "3.1.8用不着了")
        fun onCarUseNewsDisplayCase(messageEntity: MessageEntity?, container: View?, numBadge: NumBadge?) {
            if (container == null || numBadge == null) return
            val normMessage = messageEntity?.normMessage ?: 0

            // The container is always shown and only the badge toggles: normMessage 5 shows 5,
            // while a null entity or 0 hides the badge.
            container.visibility = View.VISIBLE
            if (normMessage > 0) {
                numBadge.visibility = View.VISIBLE
                numBadge.updateWithFriendlyMode(normMessage, 99)
            } else {
                numBadge.visibility = View.GONE
            }
        }
    }
}
