/*
 * Loads paged search results for a list screen and sends them to its view. Both fetch paths share
 * one NcRequestModel with the request object and the conditions data set. Each path adjusts that
 * model, runs the query and subscribes a pagination subscriber. The subscriber advances the page
 * number, saves the last item's id as the next cursor and tells the view what to show. Each
 * subscription is handed to addDisposable.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber5
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto

public class NcSubShopPresenter : BasePresenter<NcSubShopContract.View>, NcSubShopContract.Presenter {
    /**
     * Set to REQUEST_FILTER by the constructor and again at the start of each fetch.
     */
    public var requestType: Int
    /**
     * Holds the paging state (page and lastId) and the filter values. The same instance goes to
     * subRequest and conditionsDataSet, so changes made here carry into the next query.
     */
    public val requestModel: NcRequestModel
    private val subRequest: NcSubRequest
    public val conditionsDataSet: NcConditionsDataSet

    public constructor(view: NcSubShopContract.View, extraType: String?) : super(view) {
        requestType = REQUEST_FILTER
        requestModel = NcRequestModel()
        subRequest = NcSubRequest()
        conditionsDataSet = NcConditionsDataSet(requestModel)
        requestModel.setSortBy("9")
        requestModel.setType(extraType)
        // Assigns the same model instance, not a copy, so later page and lastId updates are seen
        // through subRequest.
        subRequest.model = requestModel
    }

    /**
     * lastId is the cursor for the next page, taken from the last item of the latest non-empty
     * result.
     */
    private fun updateLastId(lastId: String?) {
        requestModel.lastId = lastId
    }

    public override fun fetchSearchList() {
        requestType = REQUEST_FILTER
        // Type "1" goes to the YKJ query; any other type uses filterQuery with the same callbacks.
        if (requestModel.getType().equals("1")) {
            fetchYKJSearchList()
        } else {
            // Runs on the model before each query. The city filter is always cleared. On page 1
            // the cursor and both filter id lists, the model's and the view's, are reset so a
            // fresh search does not continue an old one.
            subRequest.filterQuery { model: NcRequestModel ->
                model.setFilterCityName(null)
                if (requestModel.page == 1) {
                    model.setLastId(null)
                    model.setFilterIdList(null)
                    view?.subDataSet?.filterIdList?.clear()
                }
            }.subscribeWith(object : PaginationRetrofitSubscriber5<SaleListDto>() {
                // Reports the page that failed; the page counter is left unchanged.
                public override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    if (view != null) {
                        view.errorFilterSearch(requestModel.page)
                    }
                }

                // When more data exists the page goes up by one, for example 1 to 2, so the next
                // call asks for page 2. Otherwise the footer is marked as having no more.
                public override fun haveNextPage(result: Boolean) {
                    if (result) {
                        view.loadMore?.endLoadMore()
                        requestModel.page = requestModel.page + 1
                    } else {
                        view.loadMore?.setNoMore()
                    }
                }

                // A non-empty list is shown, and its last item's itemId becomes lastId. For
                // example, items ending with id "x" make the next request continue after "x". A
                // null or empty list shows the empty state only on page 1, so an empty later page
                // leaves the existing rows as they are.
                public override fun onSuccess(data: SaleListDto?) {
                    super.onSuccess(data)
                    if (data != null && data.list != null && data.list.size > 0) {
                        if (view != null) {
                            view.displayFilterList(data.list)
                        }
                        updateLastId(data.list.get(data.list.size - 1).itemId)
                    } else {
                        if (requestModel.page == 1) {
                            if (view != null) {
                                view.emptyFilterList()
                            }
                        }
                    }
                    // Load-more is enabled again after every success, whether or not the list was
                    // empty.
                    view?.loadMore?.enable(true)
                }
            })?.let { addDisposable(it) }
        }
    }

    /**
     * Same flow as the other branch of fetchSearchList but with filterYKJQuery. It is called
     * directly or from fetchSearchList when the type is "1".
     */
    public fun fetchYKJSearchList() {
        requestType = REQUEST_FILTER
        subRequest.filterYKJQuery { model: NcRequestModel ->
            model.setFilterCityName(null)
            if (requestModel.page == 1) {
                model.setLastId(null)
                model.setFilterIdList(null)
                view?.subDataSet?.filterIdList?.clear()
            }
        }.subscribeWith(object : PaginationRetrofitSubscriber5<SaleListDto>() {
            public override fun onFailure(e: RetrofitException?) {
                super.onFailure(e)
                if (view != null) {
                    view.errorFilterSearch(requestModel.page)
                }
            }

            public override fun haveNextPage(result: Boolean) {
                if (result) {
                    view.loadMore?.endLoadMore()
                    requestModel.page = requestModel.page + 1
                } else {
                    view.loadMore?.setNoMore()
                }
            }

            public override fun onSuccess(data: SaleListDto?) {
                super.onSuccess(data)
                if (data != null && data.list != null && data.list.size > 0) {
                    if (view != null) {
                        view.displayFilterList(data.list)
                    }
                    updateLastId(data.list.get(data.list.size - 1).itemId)
                } else {
                    if (requestModel.page == 1) {
                        if (view != null) {
                            view.emptyFilterList()
                        }
                    }
                }
                view?.loadMore?.enable(true)
            }
        })?.let { addDisposable(it) }
    }

    /**
     * Fetches the next page. This depends on haveNextPage having already raised the page, because
     * on page 1 the cursor is reset.
     */
    public fun loadMore() {
        fetchSearchList()
    }

    public fun loadYKJMore() {
        fetchYKJSearchList()
    }

    companion object {
        public const val REQUEST_FILTER: Int = 0
        public const val REQUEST_RECOMMEND: Int = 1
    }
}
