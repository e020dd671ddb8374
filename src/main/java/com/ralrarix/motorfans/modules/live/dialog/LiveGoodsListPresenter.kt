/*
 * Loads the current live room's goods page by page into a data set, which the view binds once at
 * construction, and applies room events to the loaded rows. fetchGoodsList reads the page counter,
 * which setPage resets and each success advances; page 1 replaces the list and later pages append
 * to it. Withdrawn SPUs go into a set that the view queries, and putting SPUs back resets to page
 * 1 and reloads. Updates to the explained good and to notes edit the loaded entities in place,
 * then notify the set.
 */
package com.ralrarix.motorfans.modules.live.dialog

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.live.ILiveInfoHolder
import com.ralrarix.motorfans.modules.live.bean.LiveGoodsEntity
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Pages the goods of the live room being watched (ILiveInfoHolder) into the sheet's rows, and keeps
 * them up with the room's events: goods withdrawn (their rows stay, but can't be opened or bought),
 * goods put on sale again, the good being explained, the anchor's notes.
 */
class LiveGoodsListPresenter(view: LiveGoodsListContract.View) : BasePresenter<LiveGoodsListContract.View>(view) {

    private val dataSet = PandoraRealRvDataSet<LiveGoodsItemVO2.Impl>(Pandora.real())
    private var page = 1

    /** The SPUs withdrawn from the room while the sheet is open. */
    val deleteSpusList = HashSet<String>()

    init {
        view.onBindRvData(dataSet)
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun fetchGoodsList() {
        // Captures the page so the callbacks act on the page this request asked for, even if
        // setPage runs meanwhile.
        val requestPage = page
        addDisposable(MallApi.Factory.getApi()
                .queryLiveGoods(ILiveInfoHolder.currentLiveInfo?.liveId ?: "", requestPage, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<LiveGoodsEntity>>() {
                    override fun onSuccess(data: List<LiveGoodsEntity>?) {
                        val list = data ?: emptyList()
                        if (requestPage == 1) dataSet.clearAllData()
                        dataSet.addAll(list.map { LiveGoodsItemVO2.Impl(it) })
                        page = requestPage + 1
                        // A short page means nothing more is left: with PAGE_SIZE 20, a page of 20
                        // rows keeps paging on, while 13 rows stop it.
                        if (list.size < PAGE_SIZE) view.useLoadMore()?.setNoMore() else view.useLoadMore()?.endLoadMore()
                        // Checks the whole set rather than this page, so an empty later page still
                        // leaves the loaded rows on screen.
                        if (dataSet.dataCount == 0) {
                            view.showEmptyView(null)
                        } else {
                            view.dismissStateView()
                            if (requestPage == 1) scrollToExplaining()
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        // A failure on the first page shows the error view; a failure on a later
                        // page only ends the load-more state and keeps the rows.
                        if (requestPage == 1) view.showErrorView() else view.useLoadMore()?.endLoadMore()
                    }
                }))
    }

    fun isDeletedGoods(spuId: String): Boolean = deleteSpusList.contains(spuId)

    fun deleteGood(spuId: String) {
        deleteSpusList.add(spuId)
    }

    fun addSpuList(spuList: List<String>) {
        deleteSpusList.removeAll(spuList)
        setPage(1)
        fetchGoodsList()
    }

    fun updateGoodsExplainingStatus(spuId: String) {
        for (i in 0 until dataSet.dataCount) {
            val item = dataSet.getDataByIndex(i).item
            // Only rows of the matching SPU become 1 and all others reset to 0, so one good at a
            // time shows as explaining.
            item.explainStatus = if (item.spuid == spuId) 1 else 0
        }
        dataSet.notifyChanged()
        scrollToExplaining()
    }

    fun updateGoodsSpuDesc(spuId: String, spuDesc: String) {
        for (i in 0 until dataSet.dataCount) {
            val item = dataSet.getDataByIndex(i).item
            if (item.spuid == spuId) item.spuDesc = spuDesc
        }
        dataSet.notifyChanged()
    }

    private fun scrollToExplaining() {
        val position = (0 until dataSet.dataCount).firstOrNull { dataSet.getDataByIndex(it).item.isExplaining }
        position?.let { view.notifyRvScroll2ExplainingPosition(it) }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
