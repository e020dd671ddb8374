package com.ralrarix.motorfans.cars.price

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity

/**
 * The ask-price page (MotorAskPriceActivity): the car asked about, the dealers to ask (recommended
 * or nearby, up to five chosen per tab) and the ask itself.
 */
interface AskPriceContact {

    interface View : ICommonView {
        /** Checks the form and sends the ask. */
        fun checkAndUpdateAskInfo()

        /** The style the page was opened for, with the place to ask in. */
        fun dispenseMotorStyleInfo(latAndLonEntity: LatAndLonEntity?, carModelInfoEntity: CarModelInfoEntity?)

        /** Shows the chosen car; true when it was just picked in the chooser. */
        fun displayCarInfo(transFromSelectAction: Boolean)

        fun displayCityInfo(cityName: String?)

        /** Shows the page before anything is loaded. */
        fun displayDefaultDate()

        fun displayErrorAgencyDates()

        fun displayNearByAgencyDates(list: MutableList<Agency>?)

        fun displayRecommendAgencyDates(list: MutableList<Agency>?)

        /** The ask was sent (or not), with the place and car it was for. */
        fun onAskNewResult(success: Boolean, province: String?, city: String?, goodsId: String?, longitude: String?, latitude: String?)
    }

    interface Presenter : IBasePresenter<View> {
        fun addItemIntoSelectArray(@MotorAskPriceActivity.TabType tabType: Int, shopId: String?)

        fun removeItemFromSelectArray(@MotorAskPriceActivity.TabType tabType: Int, shopId: String?)

        fun fetchNearByRecommendAgencyDates(motor_id: String?, goodsId: String?)

        fun fetchRecommendAgencyDates(motor_id: String?, goodsId: String?)

        fun fetchStyleDetailInfo(styleId: String?)

        fun updateAskData(@MotorAskPriceActivity.TabType tabType: Int, requestParamMap: MutableMap<String, String>)

        fun useClientLocation(listener: OnClientLocationListener)
    }

    interface OnClientLocationListener {
        /** The user's last place, or null when it is not known. */
        fun onClientLocation(latAndLon: LatAndLonEntity?)
    }
}
