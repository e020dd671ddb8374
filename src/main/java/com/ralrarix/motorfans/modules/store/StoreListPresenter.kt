/*
 * Loads the store list for one user and pushes it into a Pandora data set that the activity binds
 * to its list. The data set is created as a field and handed to the view in init, so view holders
 * are registered before any data arrives. fetchAllStores sends the target uid with the cached user
 * location and runs the request through RxSchedulers.applyFlowableIo. It maps the start, empty,
 * error and success events onto the view's loading, empty, error and dismiss calls. The
 * subscription is kept through addDisposable.
 */
package com.ralrarix.motorfans.modules.store

import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.util.LocationManager
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class StoreListPresenter(view: Contract.View) : BasePresenter<Contract.View>(view), Contract.Presenter {

    /**
     * Property initialisers run before init, so dataSet already exists when mountDataResource
     * receives it.
     */
    val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())

    init {
        // Calls back into the view while it is still inside initPresenter; the activity relies on
        // this to assign its adapter.
        view.mountDataResource(dataSet)
    }

    override fun fetchAllStores(targetUid: Int, listener: OnRetryClickListener) {
        // May be null, in which case the safe calls leave latitude and longitude null before
        // toString.
        val cacheUserLocation = LocationManager.getCacheUserLocation()
        addDisposable(StoreApi.Factory.getInstance()
                .getStoreList(targetUid, cacheUserLocation?.latitude.toString(), cacheUserLocation?.longitude.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : PaginationRetrofitSubscriber3<List<Agency>>(1, listener) {
                    override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                        view?.showErrorView(listener)
                    }

                    override fun onAlwaysEmpty() {
                        view?.showEmptyView()
                    }

                    override fun onStart() {
                        super.onStart()
                        view?.showLoadingView()
                    }

                    override fun onSuccess(data: List<Agency>?) {
                        // Replaces the whole list. A null result becomes an empty list through
                        // nonnullList, and the copy into a new ArrayList gives Pandora a list of
                        // the base Data type.
                        Pandora.setData(dataSet.realDataSet, ArrayList<DataSet.Data<*, *>>(CommonUtil.nonnullList(data)))
                        // Hides the loading state before the base subscriber handles its own
                        // success logic.
                        view?.dismissStateView()
                        super.onSuccess(data)
                    }
                })
        )
    }
}
