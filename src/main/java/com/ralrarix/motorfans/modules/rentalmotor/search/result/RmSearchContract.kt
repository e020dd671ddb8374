/*
 * Declares the view and presenter contract for the rental-motor search result screen. The
 * presenter exposes one wrapper data set, which the view receives through onDataSetMounted. It
 * also exposes separate header, recommend, normal and conditions data sets and a
 * RentalMotorSearchModel for its requests. Its three fetch methods load search results, hot brands
 * and recommended motors. The two methods that take an OnRetryClickListener receive it from the
 * view.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search.result

import com.amap.api.maps.model.LatLng
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.global.SingleMainListView
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalConditionsDataSet
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalMotorSearchModel
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import com.ralrarix.motorfans.modules.usedmotor.bean.UserMotorSearchEntity
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface RmSearchContract {

    /**
     * Also extends SingleMainListView, so one implementation serves both the common state views
     * and the single-list contract.
     */
    interface View : ICommonView, SingleMainListView {
        fun setRecommendBrands(recommendData: java.util.ArrayList<IndexHotSearchResult>)

        fun resetLoadMore()

        /**
         * 显示搜索结果
         */
        fun displaysearchDetailInfo(entity: UserMotorSearchEntity)

        /**
         * 显示推荐车源
         */
        fun displayRecommDetailInfo(entity: UserMotorSearchEntity, type: Int)

        /**
         * 显示加载更多
         */
        fun displayloadmore()

        /**
         * 切换城市了
         */
        fun onCityChange(province: String, city: String, latLon: LatLng?)

        /**
         * Takes the loaded recommend page number, the page size used and the number of items
         * received for that page.
         */
        fun onRecommendLoadSuccess(page: Int, pageSize: Int, dataSize: Int)

        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * The only set passed to the view; the header, recommend and normal sets are exposed as
         * RealDataSet on their own.
         */
        val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>
        val headerDataSet: RealDataSet<DataSet.Data<*, *>>
        val recommendDataSet: RealDataSet<DataSet.Data<*, *>>
        val normalDataSet: RealDataSet<DataSet.Data<*, *>>
        val conditionsDataSet: RentalConditionsDataSet
        val requestModel: RentalMotorSearchModel

        fun searchUsedMotors(retryClickListener: OnRetryClickListener)

        fun fetchHotBrands()

        fun fetchRecommendUsedMotors(retryClickListener: OnRetryClickListener)
    }

}
