/*
 * Defines the contract between the sale car page's view and its presenter. The presenter builds
 * request parameters from the chosen conditions, city and search key, then fetches banners, image
 * ads and three car lists. The view gets back each list with its page number, or an error carrying
 * that page, and opens the price, city and sort popups on request.
 */
package com.ralrarix.motorfans.modules.carbarn.sale

import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.google.android.material.appbar.AppBarLayout
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import io.reactivex.Flowable

interface SaleMainContract {


    interface View : ICommonView {

        fun displayLocationInfo(city: String)

        fun displayBannerInfo(data: List<AdInfoBean>?)

        fun displayPricePopup()

        fun displayCityPopup()

        fun displayAdImg()

        /**
         * The name onLocationChane is kept exactly as the callers use it.
         */
        fun onLocationChane(location: ChooseAddressVO2Impl)

        fun notifyTopConditionClick(condition: BaseCondition)

        fun displayMainSortPopup()

        fun displayInScopeCarList(list: List<SaleCarEntity>, page: Int)

        /**
         * Unlike the other two lists, the filter list also receives total, the overall count of
         * matching results.
         */
        fun displayFilterCarList(total: Int, data: List<SaleCarEntity>, page: Int)

        fun displayMoreRecCarList(list: List<SaleCarEntity>, page: Int)

        /**
         * Each list kind has its own error callback keyed by page, so the view can tell a failure
         * on the first page from a failure while loading more.
         */
        fun displayInScopeCarError(page: Int)

        fun displayFilterCarError(page: Int)

        fun displayMoreRecCarError(page: Int)
    }

    interface Presenter : IBasePresenter<View> {

        fun getRequestParams():Map<String,String>

        fun trackWrapper(event: String,pair: Pair<String,String>)

        fun trackWrapper(event: String)

        /**
         * priceSelectCondition may be null when no price range has been chosen beforehand.
         */
        fun initTopConditions(
            recyclerView: RecyclerView,
            appBarLayout: AppBarLayout,
            priceSelectCondition: RangeCondition?
        )

        fun initTopAdImgs(recyclerView: RecyclerView)

        fun fetchBannerInfo()

        fun fetchMoreRecCarList()

        fun fetchInScopeCarList()

        fun addCondition(condition: BaseCondition?)

        fun addSearchKey(key: String)

        fun removeCondition(condition: BaseCondition?)

        /**
         * displayDialog controls whether the city change also brings up the view's dialog, and
         * city may be null.
         */
        fun updateCityData(city: String?, displayDialog: Boolean)

        fun fetchSaleCarList()

        /**
         * This returns a Flowable rather than pushing results to the view, so the caller must
         * subscribe to it.
         */
        fun fetchImgAdList(@PageClient pageClient: String): Flowable<List<AdInfoBean>>

    }

}
