/*
 * Declares the rental-detail screen's contract. The presenter loads the detail, recommendations
 * and price for a rental id and date choice, and it toggles the favourite. The view first receives
 * the list data set, then gets the entity, the price, the favourite state and a cannot-order
 * signal.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalPriceBean
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectCarrier

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface RentalDetailContract {
    interface View: ICommonView{
        fun onDataSetMounted(dataSet:PandoraWrapperRvDataSet<DataSet.Data<*,*>>)
        fun setRentalDetail(data:RentalDetailEntity)
        /**
         * code is the new favourite state the presenter sent, 1 for favourited and 0 for not.
         */
        fun onCollectChanged(code: Int)
        fun setPrice(data:RentalPriceBean?)
        fun setUnAbleOrder()
    }
    interface Presenter: IBasePresenter<View> {
        fun getRentalDetail(rentalId: String,dateSelectCarrier: DateSelectCarrier)
        fun getRecommendList(rentalId: String)
        fun setFavStatus()
        fun getPrice(rentalId:String,dateSelectCarrier: DateSelectCarrier)
    }
}
