/*
 * Pairs a View and a Presenter, built on the shared ICommonView and IBasePresenter interfaces, for
 * a screen showing a UsedMotorDetailEntity. The presenter loads the detail, comments and
 * recommendations, toggles collection, and marks or deletes the listing. The view receives the
 * bound entity, the collect state, a mounted data set and scroll requests.
 */
package com.ralrarix.motorfans.modules.usedmotor

import android.app.Dialog
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl
import com.ralrarix.motorfans.modules.global.SingleMainListView
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface UsedMotorContract {

    interface View : ICommonView, SingleMainListView {

        companion object {
            /**
             * Keys are declared on the View interface so that the view and presenter share the
             * same strings.
             */
            const val MSG_GROUP: String = "MSG_GROUP"
            const val RECOMMEND_GROUP: String = "RECOMMEND_GROUP"

            const val GROUP_INFO1 = "info1"
            const val GROUP_INFO2 = "info2"
            const val GROUP_INFO3 = "info3"

            const val GROUP_REPORT = "report"
        }

        /**
         * The collect state is passed as a raw Int rather than a Boolean.
         */
        fun onCollectChanged(collectState: Int)

        fun onStateChanged()

        fun bindUsedMotorInfo(entity: UsedMotorDetailEntity)

        fun scroll2(startIndex: Int)

        fun onManagerPanelRequest()

        fun onCommentRequest()

        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)

        fun motorShareConfig(): More.ShareConfig
    }

    interface Presenter : IBasePresenter<View> {

        fun toggleCollect()

        fun queryCollectState()

        fun refreshUsedMotorInfo()

        /**
         * noticeId defaults to null, so callers may pass only the id; implementing overrides
         * inherit this default and cannot declare another.
         */
        fun queryUsedMotorDetailInfo(usedMotorId: String, noticeId: String? = null)

        fun queryCommentList(id: String, noticeId: String? = null)

        fun fetchRecommends(id: String)
        fun markUsedMotorSaled()
        fun deleteUsedMotorInfo()
        fun handleCommentSuccess(articleId: String, data: CommentVoImpl)
        fun addComment(content: String, realityid: String, sourceid: String, vo: CommentVO2)
        fun deleteComment(uid: Int, id: Int)

        /**
         * Takes a Dialog, the same type that TellPhoneListener callbacks receive, so one can be
         * passed straight through.
         */
        fun getMobile(dialog: Dialog)
    }

}
