package com.ralrarix.motorfans.modules.carbarn.detail.discount

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity

/**
 * The sale tab of a model (DiscountMotorSubFragment): the dealers' subsidies and coupons (type "2")
 * or the fixed-price cars (type "1") of the model in the chosen city.
 */
interface Contract {

    interface View : ICommonView {
        /** Dealers that grant a subsidy on the model. */
        fun displayShopList(list: List<Agency>?)

        /** Coupons of similar cars. */
        fun displayCouponList(list: List<SaleCarEntity>?)

        /** Fixed-price cars of the model. */
        fun displayTradeList(list: List<SaleCarEntity>?)

        /** Fixed-price cars of similar models. */
        fun displayTradeSimilarListList(list: List<SaleCarEntity>?)

        /** Nothing found for the model in the city. */
        fun displayNoData()

        /** The "more" row that closes the list. */
        fun showTail()
    }

    interface Presenter : IBasePresenter<View> {
        fun getCouponList(carDetailEntity: CarDetailEntity, type: String)
    }

    /** The activity hosting the tab, when it narrows the goods by energy type. */
    interface Host {
        fun useGoodType(): String?
    }
}
