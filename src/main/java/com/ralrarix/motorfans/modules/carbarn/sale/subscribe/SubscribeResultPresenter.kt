/*
 * Builds the recommended-car list shown on the appointment result screen. On creation it hands a
 * data set to the view, holding one header item. Each getRecommendList call asks the one-price
 * search API for a page of cars, filtered by the chosen location and by a price window around the
 * selected car. The inner subscriber passes the cars or an error back to the view. It moves the
 * shared page counter forward only when the server reports another page, so the next call fetches
 * the following page.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.carbarn.sale.subscribe.widget.ResultHeadVO2
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class SubscribeResultPresenter(view: SubscribeResultContract.View):
    BasePresenter<SubscribeResultContract.View>(view),SubscribeResultContract.Presenter {

    /**
     * Shared with the view through mountDataResource; the same instance is passed back on every
     * successful load so the view can fill it.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*,*>>(Pandora.real())
    var mExtraShopInfo:SaleShopEntity? = null
    var mExtraSaleDetail:SaleDetailEntity? = null
    var mExtraLocationInfo:LatAndLonEntity? = null

    /**
     * Starts at 1 and is raised only in haveNextPage; the request reads it when it builds its
     * parameters.
     */
    var page = 1

    init {
        view.mountDataResource(this.dataSet)
        // The header is added inside a transaction, so the view sees it as one change.
        this.dataSet.startTransaction()
        this.dataSet.add(ResultHeadVO2.Impl())
        this.dataSet.endTransaction()
    }



    override fun getRecommendList() {
        val params = mutableMapOf<String,String>()
        // Without a location, the city and province keys are left out of the request.
        mExtraLocationInfo?.let {
            params["cityName"] = it.city
            params["provinceName"] = it.province
        }
        params["page"] = "$page"
        params["limit"] = "20"
        params["type"] = "1"
        mExtraSaleDetail?.let {
            // The price window is sent only when goodPrice parses to a number above 0.
            if(!it.goodPrice.isNullOrEmpty()){
                var numPrice = 0.0
                try {
                    numPrice = it.goodPrice.toDouble()
                }catch (e:Exception){
                    // an unparsable price leaves numPrice at 0, so no price range is sent
                }
                if(numPrice>0){
                    // The bounds are 80% and 120% of intGoodPrice() as Double strings. For
                    // example, 100000 gives "80000.0" and "120000.0".
                    params["goodMinPrice"] = "${it.intGoodPrice()*0.8}"
                    params["goodMaxPrice"] = "${it.intGoodPrice()*1.2}"
                }
            }
            // The item id goes out as a JSON array with one quoted entry, for example ["123"].
            params["ids"] = "[\"${it.itemId}\"]"
        }


        val subscriber:RecommendSubscriber = RecommendSubscriber()
        NewCarSaleApi.Factory.getApi().getOnePriceSearchList(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(subscriber)?.let { addDisposable(it) }
    }



    private inner class RecommendSubscriber : PaginationRetrofitSubscriber5<SaleListDto>() {

        /**
         * When there is another page, load-more is ended and the page is incremented. When there
         * is none, load-more is marked as having no more data and page stays unchanged.
         */
        override fun haveNextPage(result: Boolean) {
            if (result) {
                view?.run {
                    loadMoreSupport?.endLoadMore()
                }
                this@SubscribeResultPresenter.page++
            } else {
                view?.run {
                    loadMoreSupport?.setNoMore()
                }
            }
        }


        override fun onFailure(e: RetrofitException?) {
            super.onFailure(e)
            view?.dismissStateView()
            view?.displaySameCarListError()
        }

        /**
         * Both callbacks dismiss the state view first, then show either the list or the error.
         */
        override fun onSuccess(data: SaleListDto?) {
            super.onSuccess(data)
            view?.dismissStateView()
            view?.displaySamePriceCarList(dataSet, page, data?.list)
        }
    }
}
