/*
 * Declares the contract for the auto-reply blacklist screen: the presenter loads pages of
 * blacklisted users and removes one by id, and the view gets the loaded entities, the shared list
 * data set and removal events. The view also takes the common state views and paged-list callbacks
 * that the presenter drives.
 */
package com.ralrarix.motorfans.mine.autoreply

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.mine.bean.BlackItemEntity
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.SingleMainListView
import com.ralrarix.motorfans.modules.mine.bio.BlackUserChangedEvent
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

interface BlackContact {

    interface Presenter : IBasePresenter<View> {

        /**
         * 自动回复黑名单用户
         */
        fun userAutoBlackDetailInfo(uid:Int,page: Int, retryClickListener: OnRetryClickListener)
        /**
         * 删除自动回复黑名单用户
         */
        fun userBlackRemoveAudit(blackid:String);
    }

    interface View : ICommonView, SingleMainListView {
        /**
         * 接口回调
         *
         * @param blacklist
         */
        fun displayBlackDetailInfo(blacklist:List<BlackItemEntity>)

        /**
         * The presenter calls this once, from its constructor, to hand over the data set it owns.
         */
        fun backResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>)

        /**
         * 移除黑名单回调
         *
         */
        fun onBlackUserChangedEvent(event: BlackUserChangedEvent)
    }
}
