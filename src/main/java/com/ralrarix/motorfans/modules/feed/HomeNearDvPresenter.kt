package com.ralrarix.motorfans.modules.feed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.modules.index.widget.PGCVideoItemInteract
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The cells of a list of home feed items (IndexDTO.homeNearItemVo: moment cards and collection
 * blocks), registered by GeneralFeedDvPresenter, which this one replaces; and the taps of the PGC
 * video cards (setMPgcVideoItemInteract) of the page that lists them.
 */
class HomeNearDvPresenter(mContext: Context,
                          @BaseFeedDvPresenter.FROM_FLAG fromFlag: Int,
                          buryPointContext: BuryPointContextWrapper,
                          fragmentManager: FragmentManager) {

    @Suppress("DEPRECATION")
    private val general = GeneralFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager)

    /**
     * The taps of the PGC video cards (an essay's big video piece, FeedEssayVO2.bigVideoChunk); no
     * item of the tree's lists brings such a card (homeNearItemVo gives moment cards), so it is kept.
     */
    private var mPgcVideoItemInteract: PGCVideoItemInteract? = null

    fun setMPgcVideoItemInteract(interact: PGCVideoItemInteract?) {
        mPgcVideoItemInteract = interact
    }

    fun bindDVRelation(dataSet: DataSet?) {
        general.bindDVRelation(dataSet)
    }

    /** The list's click counter: the cards' opens are counted by it. */
    fun bindCtrPresenter(ctrPresenter: CtrRecyclerPresenter?) {
        general.bindCtrPresenter(ctrPresenter)
    }
}
