package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.present

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.SingleMainListView
import com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget.UserOldCarPublishItemVO2
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/** The page of the used motorcycles a user published ("/my-used-post") and its presenter. */
interface PublishContact {

    /**
     * Two pages implement it: the tree's MineUsedMotorActivity (its members above the older ones)
     * and the older UserMotorPublishActivity (backResource and below, and PublishDetailInfoView's);
     * each overrides its own, the others do nothing.
     */
    interface View : ICommonView, SingleMainListView, PublishDetailInfoView {
        /** The list's data, made once by the presenter. */
        fun onDateSetMounted(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>) {}

        /** A page of the list arrived (page 1 replaces the list). */
        fun displayPublishDetailInfo(page: Int, publishlist: List<UsedMotorDetailEntity>) {}

        /** The pull-to-refresh view, stopped when a load ends (null: none). */
        fun getPtrView(): SwipeRefreshLayout? = null

        fun onSaleSuccess(oldMotorId: Int) {}

        /** A personal seller used up today's edits: offer the shop entry instead. */
        fun showSeemTips(publishItemVO2: UserOldCarPublishItemVO2) {}

        fun startToEditUm(publishItemVO2: UserOldCarPublishItemVO2) {}

        /** The list's data, made once by the presenter (UserPublishPresent). */
        fun backResource(realData: PandoraRealRvDataSet<DataSet.Data<*, *>>) {}

        fun onSaleSuccess() {}

        fun onRfreshSuccess() {}

        fun onDeleteSuccess() {}
    }

    /** Implemented by MineUsedMotorsPresenter (the members above userPublishDetailInfo) and the older UserPublishPresent. */
    interface Presenter : IBasePresenter<View> {
        fun fetchPublishedUsedMotorList(uid: Int, page: Int, retryClickListener: OnRetryClickListener) {}
        fun changePrice(vo: UserOldCarPublishItemVO2, price: Int, onChanged: () -> Unit) {}
        fun deleteUsedMotor(id: Int, uid: Int, reason: String? = null) {}
        fun markUsedMotorSale(vo: UserOldCarPublishItemVO2, uid: Int, reason: String?) {}
        fun requestOffShelve(vo: UserOldCarPublishItemVO2, reason: String?) {}
        fun requestOnShelve(vo: UserOldCarPublishItemVO2) {}
        fun checkSeemShopEdit(vo: UserOldCarPublishItemVO2) {}
        fun refreshAllUsedMotors() {}
        fun userPublishRefresh(id: Int, uid: Int, refreshedToday: Boolean) {}

        fun userPublishDetailInfo(uid: Int, page: Int, retryClickListener: OnRetryClickListener) {}
        fun userPublishSale(vo: UserOldCarPublishItemVO2, userId: Int) {}
        fun userPublishDelete(id: Int, userId: Int) {}
        fun userPublishRefresh(id: Int, userId: Int) {}
    }
}
