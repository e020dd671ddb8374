/*
 * Runs a keyword search for sale listings after a short delay and hands the matches to the view.
 * The view calls delayQuery with each key. That method calls disposeAllApiRequest and then
 * schedules queryResultBySearchKey for 250 ms later. queryResultBySearchKey asks for one page of
 * up to 100 results, filtered by the city and province in latAndLonEntity.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.search

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SaleSearchPresenter(view: Contract.View, val latAndLonEntity: LatAndLonEntity) : BasePresenter<Contract.View>(view),
    Contract.Presenter {
    /**
     * Emits the key on an io thread after 250 ms, then runs the query on the main thread. The
     * disposable is registered with addDisposable.
     */
    override fun delayQuery(searchKey: String) {
        disposeAllApiRequest()

        addDisposable(Observable.just(searchKey)
            .delay(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                queryResultBySearchKey(searchKey)
            })
    }

    /**
     * The page is fixed at "1" and the limit at "100", so no more than one page is ever requested.
     */
    override fun queryResultBySearchKey(key: String) {
        val params = mutableMapOf<String, String>()
        params["page"] = "1"
        params["limit"] = "100"
        params["searchText"] = key
        // The city and province are read when the query runs, so later changes to latAndLonEntity
        // affect the next search.
        params["cityName"] = latAndLonEntity.city
        params["provinceName"] = latAndLonEntity.province

        addDisposable(NewCarSaleApi.Factory.getApi()
            .searchByKeyword(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                }

                override fun onSuccess(data: SaleListDto?) {
                    super.onSuccess(data)
                    // A null body shows nothing. The key is passed back so the view can match the
                    // results to the search that produced them.
                    data?.apply {
                        if (null != view)
                            view.displaySearchResult(list, key)
                    }
                }
            }))
    }

}
