/*
 * Drives the push feed channel. It mounts a data set made of a banner sub-set and a feed sub-set,
 * binds the ad list presenter to the recycler view, and loads pages through that ad presenter.
 * Each successful response clears the feed on page 1, appends the washed items, advances dto.page,
 * and updates the pull-to-refresh and load-more state. A placeholder is shown when nothing is left
 * to display. Failures on the first page replace the feed with a retryable state view, while later
 * failures show a retry in the load-more footer.
 */
package com.ralrarix.motorfans.modules.index.feed.push

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.http.PagingResultData
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.log.L
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.google.gson.JsonElement
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.ad.AdNextPageRetrofitSubscriber
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.index.feed.AbsFeedChannelPresenter
import osp.leobert.android.pandora.rv.DataSet

/**
 * Description: 推送频道
 */
class Presenter(v: PushContract.View) : AbsFeedChannelPresenter<PushContract.View>(v), PushContract.Presenter {

    private val adListPresenter = AdListPresenter("85")

    init {
        // The banner and feed sub-sets are attached to the data set handed to the view, in this
        // order. Later callbacks only modify feedDataSet, so banner items are left untouched.
        view.onDataSetMounted(dataSet)
        dataSet.addSub(bannerDataSet)
        dataSet.addSub(feedDataSet)
        adPresenter.bindRecyclerView(v.rvContent, dataSet)
    }

    override fun getAdPresenter(): AdListPresenter {
        return adListPresenter
    }

    override fun loadData() {

        // The request uses the current dto.page and dto.limit, and the disposable is registered
        // with the presenter. The page is advanced only in the success callbacks, so a failed
        // request leaves it unchanged and a retry asks for the same page again.
        addDisposable(
            adListPresenter.loadData(
                dto.pushChannelDataFlow(),
                object : AdNextPageRetrofitSubscriber<List<IndexDTO>>() {
                    override fun dataWashFinished(
                        dataList: MutableList<DataSet.Data<*, *>>,
                        data: List<IndexDTO>?,
                        adList: List<AdInfoBean>?,
                        ext: JsonElement?
                    ) {
                        ptr()?.isRefreshing = false
                        loadMoreSupport()?.enable(true)
                        // A null ext or a missing key sets lastPartId to null. Gson's asJsonObject
                        // and asInt throw when ext is not an object or the value is not a number;
                        // that error is only logged, and lastPartId keeps its old value.
                        try {
                            dto.lastPartId = ext?.asJsonObject?.get("lastPartId")?.asInt
                        } catch (e: Exception) {
                            L.e(e)
                        }


                        // Resets load-more only for a first-page response, which is the refresh
                        // case.
                        if (dto.page == 1) {
                            loadMoreSupport()?.reset()
                        }

                        // Clearing and appending run inside one transaction, which is closed
                        // silently and followed by a single notifyChanged, so the list gets one
                        // change notification instead of one per step.
                        dataSet.startTransaction()

                        if (dto.page == 1) {
                            feedDataSet.clearAllData()
                        }

                        // The page is advanced after the page-1 checks. For example, a first-page
                        // response moves page from 1 to 2, so the next loadData asks for page 2.
                        dto.page += 1

                        feedDataSet.addAll(dataList)

                        val hasMore = PagingResultData.parseHasMore(ext)
                        // The placeholder is added only when the feed is empty after this response
                        // and the server reports no further pages.
                        if (feedDataSet.dataCount <= 0 && !hasMore) {
                            feedDataSet.add(
                                StateViewVO2.Impl(
                                    2,
                                    -1,
                                    Utility.dip2px(300f),
                                    object : StateViewVO2.StyleDecorator() {
                                        override fun decor(view: View?, state: Int) {

                                        }
                                    }
                                )
                            )
                        }

                        dataSet.endTransactionSilently()
                        dataSet.notifyChanged()

                        loadMoreSupport()?.endLoadMore(false)
                        // The no-more state is set only when parseHasMore is false; otherwise the
                        // footer stays ready for the next page.
                        if (!hasMore) {
                            loadMoreSupport()?.setNoMore(false)
                        }

                    }

                    // Keeps each DTO's indexItemVoRule2 in input order and drops DTOs where it is
                    // null. An empty input yields an empty list, not null.
                    override fun onWashData(t: List<IndexDTO>): MutableList<DataSet.Data<*, *>>? {

                        val out = ArrayList<DataSet.Data<*, *>>()
                        t.forEach {
                            it.indexItemVoRule2 ?.apply {
                                out.add(this)
                            }
                        }

                        return out
                    }

                    // Applies the same page handling as dataWashFinished, but converts data itself
                    // with the same null filter as onWashData, then adds two follow-up steps at
                    // the end.
                    override fun onSuccess(data: List<IndexDTO>?, ext: JsonElement?) {
                        super.onSuccess(data, ext)
                        loadMoreSupport()?.enable(true)
                        ptr()?.isRefreshing = false
                        try {
                            dto.lastPartId = ext?.asJsonObject?.get("lastPartId")?.asInt
                        } catch (e: Exception) {
                            L.e(e)
                        }


                        if (dto.page == 1) {
                            loadMoreSupport()?.reset()
                        }

                        dataSet.startTransaction()

                        if (dto.page == 1) {
                            feedDataSet.clearAllData()
                        }

                        dto.page += 1

                        data?.apply {
                            val out = ArrayList<DataSet.Data<*, *>>()
                            data.forEach {
                                it.indexItemVoRule2 ?.apply {
                                    out.add(this)
                                }
                            }
                           
                            feedDataSet.addAll(out)
                        }

                        val hasMore = PagingResultData.parseHasMore(ext)
                        if (feedDataSet.dataCount <= 0 && !hasMore) {
                            feedDataSet.add(
                                StateViewVO2.Impl(
                                    2,
                                    -1,
                                    Utility.dip2px(300f),
                                    object : StateViewVO2.StyleDecorator() {
                                        override fun decor(view: View?, state: Int) {

                                        }
                                    }
                                )
                            )
                        }

                        dataSet.endTransactionSilently()
                        dataSet.notifyChanged()

                        loadMoreSupport()?.endLoadMore(false)
                        if (!hasMore) {
                            loadMoreSupport()?.setNoMore(false)
                        }

                        // 拉取了首页的数据之后，才拉取的广告资源
                        if (dto.page == 2) {
                            // page equals 2 here only right after the first page was applied,
                            // because it was incremented above, so later pages do not trigger this
                            // again.
                            adPresenter.firstLoadDataWhenIdle()
                        }

                        // If every item of the page was dropped but more pages exist, the next
                        // page is fetched at once. This repeats as long as pages keep washing to
                        // nothing and hasMore stays true.
                        if (feedDataSet.dataCount <= 0 && hasMore) {
                            loadData()
                        }

                    }

                    override fun onFailure(e: RetrofitException?) {
                        ptr()?.isRefreshing = false
                        // Only a first-page failure replaces the feed with a state view whose
                        // retry reloads page 1. Load-more is disabled while that view is shown.
                        if (dto.page == 1) {
                            super.onFailure(e)
                            dataSet.startTransaction()
                            feedDataSet.clearAllData()
                            feedDataSet.add(
                                StateViewVO2.Impl(
                                    1,
                                    -1,
                                    Utility.dip2px(300f),
                                    object : StateViewVO2.StyleDecorator() {
                                        override fun decor(view: View?, state: Int) {

                                        }
                                    }
                                ).apply {
                                    onRetryClickListener = object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            loadData()
                                        }

                                    }
                                })

                            dataSet.endTransactionSilently()
                            dataSet.notifyChanged()

                            loadMoreSupport()?.enable(false)

                        } else {
                            // A later-page failure keeps the items already loaded; the footer
                            // retry calls loadData with the unchanged page.
                            loadMoreSupport()?.showError(object : LoadMoreLayout.OnRetryClickListener {
                                override fun onRetryClick() {
                                    loadData()
                                }

                            })
                        }
                    }

                },
                dto.page,
                dto.limit
            )
        )


    }

    /**
     * Both accessors return null once view is null, so every call made on them is null-safe.
     */
    override fun loadMoreSupport(): LoadMoreSupport? {
        return view?.loadMoreSupport
    }

    override fun ptr(): SwipeRefreshLayout? {
        return view?.ptr
    }

    override fun getBannerClient(): String {
       return "84"
    }
}
