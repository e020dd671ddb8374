package com.ralrarix.motorfans.modules.feed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.fenrovio.libdataanalysis.ctr.CtrRecyclerPresenter
import com.ralrarix.motorfans.entity.BannerListEntity
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.index.vh.banner.IndexBannerVH2
import com.ralrarix.motorfans.util.IntentUtil
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * The cells of the home tab's channels (discovery, push): the channel's banner row (a tap opens
 * the banner's link or content) and the general feed's cells (posts, whose × offers "not
 * interested", recommended circles, collections, special activities), with this presenter's CTR
 * and host callbacks.
 */
class DiscoveryFeedDvPresenter(
    mContext: Context,
    @FROM_FLAG fromFlag: Int,
    buryPointContext: BuryPointContextWrapper,
    fragmentManager: FragmentManager
) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    private val general = GeneralFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager)

    override fun bindDVRelation(dataSet: DataSet?) {
        super.bindDVRelation(dataSet)
        dataSet?.registerDVRelation(BannerListEntity::class.java, IndexBannerVH2.Creator { _, link, type, title, _ ->
            IntentUtil.toIntent(mContext, link, type, title)
        })
        general.bindDVRelation(dataSet)
        // the general feed's post card with its × ("not interested", the host's onDislikeClicked)
        dataSet?.registerDVRelation(BaseFeedMomentVO2.Impl::class.java,
            BaseFeedMomentVHCreator(GeneralFeedMomentInteract(general), false, buryPointContext).apply {
                onDislike = { vo, view -> (vo as? BaseFeedMomentVO2.Impl)?.let { onIndexMainItemActionCallBack?.onDislikeClicked(it.dto, view) } }
            })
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
