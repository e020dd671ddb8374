/*
 * Loads a zone's recommendation list page by page into a two-level Pandora data set that the view
 * displays, along with loading, empty and retry states. The outer dataSet is handed to the view
 * when the presenter is built, and contentDataSet is added as its only child. Content is changed
 * on contentDataSet and then shown by one notifyChanged on the outer set. fetchContentList runs
 * the request on the IO scheduler. Its subscriber replaces the list for a first page or appends
 * for later pages, and advances pageIndex on success.
 */
package com.ralrarix.motorfans.modules.zone.recommend

import android.view.View
import androidx.annotation.IntRange
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.api.zone.ZoneApi
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.PaginationRetrofitSubscriber3
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class PresenterImpl(val v:RecommendHistoryContract.View)
    :BasePresenter<RecommendHistoryContract.View>(v),RecommendHistoryContract.Presenter{

    /**
     * Outer set that the view binds to its adapter in onDataSetMounted.
     */
    val dataSet = PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper())
    val contentDataSet: PandoraBoxAdapter<DataSet.Data<*, *>> = Pandora.real()

    init {
        v.onDataSetMounted(dataSet)
        dataSet.addSub(contentDataSet)
    }

    /**
     * Next page to request: after page 3 succeeds it becomes 4. The activity's retry listener can
     * also overwrite it through setPage.
     */
    @IntRange(from = 1)
    override var pageIndex: Int = 1

    override fun fetchContentList(zoneId: String, page: Int, limit: Int, retryListener: OnRetryClickListener) {

        // Stays null for guests, so the user id is sent only when the user has logged in.
        var uid: Int? = null
        IUserInfoHolder.userInfo.takeIf { it.hasLogin() }?.run { uid = this.uid }

        addDisposable(ZoneApi.Factory.getApi()
            .zoneRecommendList(zoneId, uid, page, limit)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object :
                PaginationRetrofitSubscriber3<List<IndexDTO>>(page, retryListener) {
                override fun dispatchRetryListener(listener: OnRetryClickListener?) {
                    // A first-page failure replaces the whole list with one retry state item that
                    // repeats the same request. Later pages keep their items, and only the
                    // load-more footer shows the error.
                    if (isFirstPage) {

                        contentDataSet.startTransaction()
                        contentDataSet.clearAllData()
                        contentDataSet.add(StateViewVO2.Impl(1).also { it.setOnRetryClickListener(View.OnClickListener { fetchContentList(zoneId, page, limit, retryListener) }) })
                        // The transaction ends without its own notification, so the notifyChanged
                        // below refreshes the list once.
                        contentDataSet.endTransactionSilently()
                        dataSet.notifyChanged()

                        view?.finishLoadMore(false, false)
                        view?.dismissStateView()

                    } else {
                        view?.onLoadMoreError {
                            fetchContentList(zoneId, page, limit, retryListener)
                        }
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                    view?.finishLoading()
                    super.onFailure(e)
                }

                // Replaces the content with a single state item built with 2, then calls
                // finishLoadMore(true, false), which resets the footer.
                override fun onAlwaysEmpty() {
                    contentDataSet.startTransaction()
                    contentDataSet.clearAllData()
                    contentDataSet.add(StateViewVO2.Impl(2))

                    contentDataSet.endTransactionSilently()

                    dataSet.notifyChanged()
                    view?.dismissStateView()


                    view?.finishLoadMore(true, false)
                }

                override fun onStart() {
                    super.onStart()
                    // The full-screen loading view appears only for a first-page load while
                    // nothing is shown yet.
                    if (isFirstPage && contentDataSet.dataCount == 0) {
                        view?.showLoadingView()
                    }

                }

                override fun onTokenInvalid() {
                    view?.finishLoading()
                    super.onTokenInvalid()
                }

                override fun onSuccess(data: List<IndexDTO>?) {
                    view?.finishLoading()
                    var empty = false
                    dataSet.startTransaction()
                    // A first page clears old content inside the transaction. For later pages, the
                    // empty view appears only when this page is empty and nothing was loaded
                    // before.
                    if (isFirstPage) {
                        view?.dismissStateView()
                        contentDataSet.clearAllData()
                    } else {
                        view?.takeIf { data.isNullOrEmpty() && contentDataSet.dataCount == 0 }?.showEmptyView()
                    }

                    // Each DTO becomes its zoneRecommendItemVo with stickStatus reset to 0, and
                    // null items are dropped below.
                    val dataList: List<DataSet.Data<*, *>?>? = run {
                        data?.let { pageList ->
                            val arrayList = ArrayList<DataSet.Data<*, *>?>(pageList.size)
                            pageList.forEach {
                                it.stickStatus = 0
                                arrayList.add(it.zoneRecommendItemVo)
                            }
                            arrayList
                        }
                    }

                    CommonUtil.nonnullList(dataList).filterNotNull().run {
                        if (isFirstPage) contentDataSet.setData(this)
                        else contentDataSet.addAll(this)
                    }

                    view?.apply {
                        // A null or empty page passes hasMore false, which ends pagination.
                        finishLoadMore(!(data.isNullOrEmpty() || empty), true)
                    }

                    // Derived from the requested page, so a retried page 2 that succeeds always
                    // sets 3.
                    pageIndex = page + 1
                    dataSet.endTransactionSilently()
                    dataSet.notifyChanged()
                    super.onSuccess(data)
                }

            }))
    }
}
