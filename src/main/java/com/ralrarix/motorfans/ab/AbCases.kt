/*
 * Groups notification helpers in a companion object: one marks the logged-in user's notifications
 * as read with a request on the IO scheduler, and two set dot or badge visibility from a
 * MessageEntity. The visibility helpers treat a null entity as a count of zero, and nothing is
 * stored between calls, so they can run in any order.
 */
package com.ralrarix.motorfans.ab

import android.annotation.SuppressLint
import android.view.View
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.HomeBottomViewV2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.home.bean.MessageEntity
import com.ralrarix.motorfans.util.KtRxSchedulers
import com.ralrarix.motorfans.view.HomeNumBadge
import com.ralrarix.motorfans.view.bar.BarStyle6

/**
 * AB case 工具集合
 */
class AbCases {
    companion object {

        /**
         * AB 开关, 当前始终开启
         */
        private fun isEnabled(): Boolean {
            return true
        }

        /**
         * 标记用户所有通知为已读
         */
        @SuppressLint("CheckResult")
        fun clearUserNotification() {
            // isEnabled always returns true, so this guard never stops the request.
            if (!isEnabled()) return
            val userInfoEntity = IUserInfoHolder.userInfo
            if (userInfoEntity.hasLogin()) {
                // Runs only for a logged-in user, keyed by uid; the subscription is not kept,
                // which is why the CheckResult warning is suppressed.
                AccountApi.Manager.getApi()
                        .clearNotification(userInfoEntity.uid)
                        .compose(KtRxSchedulers.applyFlowableIo())
                        .subscribe(object :CommonRetrofitSubscriber<String>(){
                            override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                                return true
                            }
                        })
            }
        }

        /**
         * 底部栏"我的"是否显示小圆点
         */
        fun displayMineDot(entity: MessageEntity?, vBottomTabView: HomeBottomViewV2) {
            if (!IUserInfoHolder.userInfo.hasLogin()) {
                vBottomTabView.mineNotificationNum.visibility = View.GONE
            } else {
                // A logged-in user sees the dot only for a positive allNoticeCnt: a null entity or
                // 0 gives GONE, while 3 gives VISIBLE.
                vBottomTabView.mineNotificationNum.visibility =
                        if ((entity?.allNoticeCnt ?: 0) <= 0) View.GONE else View.VISIBLE
            }
        }

        /**
         * 我的页面是否显示通知数
         */
        fun displayNotifyCount(
                entity: MessageEntity?,
                fg_mine_bar: BarStyle6?
        ) {
            val countAllNotify = entity?.countAllNotify() ?: 0
            // Both lookups use the same id, once as a View for visibility and once as a
            // HomeNumBadge for the count; a null bar skips both.
            val vMsgTipForInfo = fg_mine_bar?.findViewById<View>(R.id.item_mine_bar_enter_navi_vip)
            vMsgTipForInfo?.visibility = if (countAllNotify > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            fg_mine_bar?.findViewById<HomeNumBadge>(R.id.item_mine_bar_enter_navi_vip)?.updateWithFriendlyMode(countAllNotify, 99)
        }
    }
}
