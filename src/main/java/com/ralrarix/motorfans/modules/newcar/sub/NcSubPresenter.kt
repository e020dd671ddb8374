/*
 * Pages a car-source list in two modes, a filter search and a recommendation list, and sends each
 * to a separate YKJ endpoint when the model's type is "1". Both modes edit one NcRequestModel that
 * is also handed to NcSubRequest and NcConditionsDataSet, so page and lastId are shared state.
 * requestType holds the mode of the latest fetch so that loadMore and loadYKJMore repeat it. When
 * a filter search reports no next page, the model goes back to page 1 and recommendations are
 * fetched, so recommendations follow the filter results.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.GsonUtil
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto

class NcSubPresenter(view: NcSubContract.View, extraType: String?) : BasePresenter<NcSubContract.View>(view), NcSubContract.Presenter {
    companion object {
        const val REQUEST_FILTER = 0//搜索
        const val REQUEST_RECOMMEND = 1//推荐
    }

    /**
     * The same instance becomes request.model in init, so the query lambdas and the response
     * callbacks all edit this one object.
     */
    val requestModel = NcRequestModel()
    private val request = NcSubRequest()
    val conditionsDataSet = NcConditionsDataSet(requestModel)

    /**
     * 记录一下，是是推荐请求还是筛选请求
     */
    var requestType = REQUEST_FILTER

    init {
        requestModel.apply {
            sortBy = "9"
            this.type = extraType
        }
        request.run { this.model = requestModel }
    }

    /**
     * Runs when filter results have no next page; with page back at 1, NcSubRequest takes a fresh
     * recommendation snapshot of the model.
     */
    private fun resetToFirstPage() {
        requestModel.run {
            page = 1
            lastId = null
        }
        fetchRecommendList()
    }

    private fun updateLastId(lastId: String?) {
        requestModel.lastId = lastId
    }

    /**
     * 请求推荐车源
     */
    override fun fetchRecommendList() {
        requestType = REQUEST_RECOMMEND
        // Unlike the filter callbacks, the page is advanced in onSuccess and only for a non-empty
        // list, so an empty or failed page is asked for again with the same number.
        class ResponseCallback : PaginationRetrofitSubscriber5<SaleListDto>() {
            override fun haveNextPage(result: Boolean) {
                if (result) {
                    view?.loadMore?.endLoadMore()
                } else {
                    view?.loadMore?.setNoMore()
                }
            }

            override fun onFailure(e: RetrofitException?) {
                super.onFailure(e)
                view.errorRecommendSearch(requestModel.page)
            }

            override fun onSuccess(model: SaleListDto?) {
                super.onSuccess(model)
                if (null != model?.list && model.list.isNotEmpty()) {
                    view?.displayRecommendList(model.list)
                    if (requestModel.page == 1) {
                        view?.displayRecommendTitle()
                    }
                    requestModel.page += 1
                    // The last item's itemId becomes the cursor; for example, page 1 ending with
                    // itemId "abc" leaves page 2 and lastId "abc".
                    updateLastId(model.list[model.list.size - 1].itemId)
                }
                if (null != model?.list && model.list.isEmpty()) {
                    // Page is not advanced on an empty list, so the number passed is the page that
                    // was requested.
                    view.emptyRecommendList(requestModel.page)
                }
            }
        }

        val response = ResponseCallback()
        if (request.model.type == "1") {
            request.recommendQueryWithYKJ {
                //首次加载
                if (it.page == 1) {
                    // Dropping the old id list on a first page lets the view's current ids be read
                    // in below.
                    it.filterIdList = null
                    it.lastId = null
                }

                val dataSetIdList = view?.subDataSet?.filterIdList
                val filterIdList = dataSetIdList?.takeIf { it.isNotEmpty() }
                // The view's ids are sent as JSON only when non-empty and when the model has none
                // yet, so later pages keep the list taken at page 1.
                if (filterIdList != null && it.filterIdList.isNullOrEmpty()) {
                    it.filterIdList = GsonUtil.toJson(filterIdList)
                }
            }.subscribeWith(response)?.also {
                addDisposable(it)
            }
        } else {
            request.recommendQuery {
                //首次加载
                if (it.page == 1) {
                    it.filterIdList = null
                    it.lastId = null
                }

                val dataSetIdList = view?.subDataSet?.filterIdList
                val filterIdList = dataSetIdList?.takeIf { it.isNotEmpty() }
                if (filterIdList != null && it.filterIdList.isNullOrEmpty()) {
                    it.filterIdList = GsonUtil.toJson(filterIdList)
                }
            }.subscribeWith(response)?.also { addDisposable(it) }
        }
    }

    override fun fetchSearchList() {
        requestType = REQUEST_FILTER
        if(requestModel.type=="1"){
            fetchYKJSearchList()
            return
        }
        val response =
            (object : PaginationRetrofitSubscriber5<SaleListDto>() {
                override fun haveNextPage(result: Boolean) {
                    if (result) {
                        view.loadMore?.endLoadMore()
                        // The filter mode advances the page on the next-page flag, not in
                        // onSuccess.
                        requestModel.page += 1
                    } else {
                        // Switching to recommendations also sets requestType to recommend, so
                        // later loadMore calls continue that list.
                        resetToFirstPage()
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.errorFilterSearch(requestModel.page)
                }

                override fun onSuccess(model: SaleListDto?) {
                    super.onSuccess(model)
                    if (null!=model&&null != model.list && model.list.isNotEmpty()) {
                        view?.displayFilterList(model.list)
                        // The server total is shown only for the first page.
                        if (requestModel.page == 1) {
                            view.toastFilterCnt(model.total)
                        }
                        updateLastId(model.list[model.list.size - 1].itemId)
                    } else {
                        //无筛选结果，刷新界面
                        if (requestModel.page == 1) {
                            view?.emptyFilterList()
                        }
                    }

                    // Load-more is enabled again after every successful response, empty ones
                    // included.
                    view?.loadMore?.enable(true)
                }
            })

        request.filterQuery {
            it.filterCityName = null// 排除当前位置限制
            //首次加载
            if (requestModel.page == 1) {
                it.lastId = null
                it.filterIdList = null//重置筛选结果
                view?.subDataSet?.filterIdList?.clear()//清除 筛选结果list
            }
        }.subscribeWith(response)?.also {
            addDisposable(it)
        }
    }

    /**
     * Same flow as fetchSearchList but on the YKJ endpoint, with no type check.
     */
    fun fetchYKJSearchList() {
        requestType = REQUEST_FILTER
        val response =
            (object : PaginationRetrofitSubscriber5<SaleListDto>() {
                override fun haveNextPage(result: Boolean) {
                    if (result) {
                        view.loadMore?.endLoadMore()
                        requestModel.page += 1
                    } else {
                        resetToFirstPage()
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.errorFilterSearch(requestModel.page)
                }

                override fun onSuccess(model: SaleListDto?) {
                    super.onSuccess(model)

                    if (null!=model&&null != model.list && model.list.isNotEmpty()) {
                        view?.displayFilterList(model.list)
                        if (requestModel.page == 1) {
                            view.toastFilterCnt(model.total)
                        }
                        updateLastId(model.list[model.list.size - 1].itemId)
                    } else {
                        //无筛选结果，刷新界面
                        if (requestModel.page == 1) {
                            view?.emptyFilterList()
                        }
                    }

                    view?.loadMore?.enable(true)
                }
            })

        request.filterYKJQuery {
            it.filterCityName = null// 排除当前位置限制
            //首次加载
            if (requestModel.page == 1) {
                it.lastId = null
                it.filterIdList = null//重置筛选结果
                view?.subDataSet?.filterIdList?.clear()//清除 筛选结果list
            }
        }.subscribeWith(response)?.also {
            addDisposable(it)
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        if (REQUEST_FILTER == requestType) {
            // 加载更多 “车源筛选结果”
            fetchSearchList()
        } else {
            // 加载更多 “推荐车源“
            fetchRecommendList()
        }
    }

    fun loadYKJMore() {
        // Unlike loadMore, the filter branch always takes the YKJ endpoint; the recommendation
        // branch still picks its endpoint by type.
        if (REQUEST_FILTER == requestType) {
            // 加载更多 “车源筛选结果”
            fetchYKJSearchList()
        } else {
            // 加载更多 “推荐车源“
            fetchRecommendList()
        }
    }

}
