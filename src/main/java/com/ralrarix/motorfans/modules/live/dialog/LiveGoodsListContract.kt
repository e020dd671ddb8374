package com.ralrarix.motorfans.modules.live.dialog

import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.modules.live.vh.LiveGoodsItemVO2
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/** The live room's goods sheet and its presenter, which pages the room's goods. */
interface LiveGoodsListContract {

    interface View {
        /** The room's goods changed: the list loads again from page 1. */
        fun eventRefreshGoodsList()

        /** The goods of these SPUs were put (back) on sale in the room. */
        fun eventAddSpu(spuList: List<String>)

        /** The good of this SPU was withdrawn from the room. */
        fun eventDeleteGood(spuId: String)

        /** The anchor now explains the good of this SPU. */
        fun eventRefreshExplainingStatus(spuId: String)

        /** The anchor's note on the good of this SPU changed. */
        fun eventRefreshGoodsSpuDesc(spuId: String, spuDesc: String)

        fun showLoadingView()

        fun showErrorView()

        /** No goods; emptyStr (null: the default) says so. */
        fun showEmptyView(emptyStr: String?)

        fun dismissStateView()

        /** Brings the row the anchor explains to the top. */
        fun notifyRvScroll2ExplainingPosition(position: Int)

        /** The list's paging, null until the list is set up. */
        fun useLoadMore(): LoadMoreSupport?

        /** The presenter's goods rows, to be shown by the list. */
        fun onBindRvData(dataSet: PandoraRealRvDataSet<LiveGoodsItemVO2.Impl>)
    }
}
