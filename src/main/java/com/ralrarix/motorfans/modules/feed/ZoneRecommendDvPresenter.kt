package com.ralrarix.motorfans.modules.feed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The cells of a zone's recommended posts (RecommendHistoryActivity): the posts are moment cards
 * (IndexDTO.getZoneRecommendItemVo) with the general feed's taps (praise, follow, comments, detail),
 * this presenter's CTR and host callbacks.
 */
class ZoneRecommendDvPresenter(
    mContext: Context,
    @FROM_FLAG fromFlag: Int,
    buryPointContext: BuryPointContextWrapper,
    fragmentManager: FragmentManager
) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    private val general = GeneralFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager)

    override fun bindDVRelation(dataSet: DataSet?) {
        super.bindDVRelation(dataSet)
        general.bindDVRelation(dataSet)
    }

    override fun bindCtrPresenter(ctrPresenter: CtrRecyclerPresenter?) {
        super.bindCtrPresenter(ctrPresenter)
        general.bindCtrPresenter(ctrPresenter)
    }

    override fun addOnActionCallBack(callBack: OnActionCallBack?) {
        super.addOnActionCallBack(callBack)
        general.addOnActionCallBack(callBack)
    }

    override fun onDestroy() {
        general.onDestroy()
        super.onDestroy()
    }
}
