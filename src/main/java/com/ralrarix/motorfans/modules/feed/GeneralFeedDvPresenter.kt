/*
 * Registers the data-to-view-holder mappings of a general feed on a DataSet: a recommendation
 * module, ordinary moments, a collection module with two layouts, and big and small
 * special-activity items. Clicks from the recommendation module go to a delegate set through
 * setDelegateFeedRcItemInteract. Collection clicks go to onIndexMainItemActionCallBack, bury-point
 * tracking and mCtrPresenter. Moment clicks are handled by a GeneralFeedMomentInteract built
 * around this presenter. The delegate is read on each event, so it can be set after binding; the
 * right-icon flag is read only when a collection creator is built, so it must be injected before
 * that.
 */
package com.ralrarix.motorfans.modules.feed

import android.content.Context
import android.text.TextUtils
import android.util.Pair

import androidx.fragment.app.FragmentManager

import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.entity.base.IndexItemEntity
import com.ralrarix.motorfans.group.GroupEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemInteract
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcPageVO2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVHCreator2
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVO2
import com.ralrarix.motorfans.modules.home.vo.IndexCollectionVoImpl
import com.ralrarix.motorfans.modules.index.minivideo.IndexCollectionVH2
import com.ralrarix.motorfans.modules.index.minivideo.IndexMiniVideoSubVO2
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivityBigItemInteract
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivityBigVHCreator
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivityBigVO2
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivitySmallItemInteract
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivitySmallVHCreator
import com.ralrarix.motorfans.modules.index.vh.special.SpecialActivitySmallVO2

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.DataVhMappingPool
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

@Deprecated(message = "建议使用：HomeNearDvPresenter",
        level = DeprecationLevel.WARNING)
class GeneralFeedDvPresenter(mContext: Context,
                             @FROM_FLAG fromFlag: Int,
                             buryPointContext: BuryPointContextWrapper,
                             fragmentManager: FragmentManager) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    /**
     * Defaults to false. It is passed to every IndexCollectionVH2.Creator built in getVhCreator,
     * so a change after a creator exists does not reach that creator.
     */
    private var displayCollectionRightMoreIcon: Boolean = false

    /********************************************************* Implements ********************************************************************/
    override fun bindDVRelation(dataSet: DataSet?) {
        // The base registrations run first and get the same argument, even a null one. Only the
        // registrations below are skipped when dataSet is null.
        super.bindDVRelation(dataSet)
        if (dataSet == null) return

        /**
         * 推荐
         */
        dataSet.registerDVRelation(FeedRcVO2.InFeedImpl::class.java, FeedRcVHCreator2(object : FeedRcItemInteract {
            override fun navigate2CircleDetail(vo: FeedRcItemVO2) {
                // Every method of this object only forwards to the delegate. While no delegate is
                // set, recommendation clicks and page changes are silently dropped.
                delegateFeedRcItemInteract?.navigate2CircleDetail(vo)
            }

            override fun onMoreClicked() {
                delegateFeedRcItemInteract?.onMoreClicked()
            }

            override fun changeDataInModule(vo: FeedRcPageVO2, wholeVo: FeedRcVO2) {
                delegateFeedRcItemInteract?.changeDataInModule(vo, wholeVo)
            }

            override fun changeDataInModule(vo: FeedRcPageVO2) {
                delegateFeedRcItemInteract?.changeDataInModule(vo)
            }
        }))

        /**
         * 帖子
         */
        bindFeedMomentDVRelation(dataSet)

        //车库
        dataSet.registerDVRelation(object : DataVhMappingPool.DVRelation<IndexCollectionVoImpl> {
            override fun getDataClz(): Class<IndexCollectionVoImpl> {
                return IndexCollectionVoImpl::class.java
            }

            override fun getVhCreator(subTypeToken: String): ViewHolderCreator {
                // A new callback object is built on each getVhCreator call. Both layout variants
                // share it.
                val itemInteract = object : IndexCollectionVH2.ItemInteract {
                    override fun delegateFollowEvent(): GroupEvent? {
                        return collectionFollowEvent
                    }

                    override fun navigate2CollectionMore(moduleId: String, type: String, title: String) {
                        onIndexMainItemActionCallBack?.onCollectionMoreClick(moduleId, type, title)
                    }

                    override fun navigate2MoreCar(moreType: String) {
                        onIndexMainItemActionCallBack?.navigate2CarMore(moreType)
                    }

                    override fun notifyCacheCtrData(list: List<IndexItemEntity>) {
                        // Each entity is converted to its CTR form, and the whole list is handed
                        // to the CTR presenter as its view cache.
                        mCtrPresenter?.setViewCache(list.map { it.convertCtr() })
                    }

                    override fun notifyUpdateItemEvent(id: String, type: String) {
                        //更新点击项数据并上传数据挖点
                        trackCollectionClick(id, type)
                        // The click is tracked first and then counted in the CTR data, both keyed
                        // by the same id and type.
                        updateCtrClickTimes(id, type)
                    }

                    override fun notifyUpdateCtrData(indexMiniVideoSubVO2: IndexMiniVideoSubVO2) {
                    }
                }
                // The layout comes from the item's ctrType. For example, "search_block" builds the
                // creator with 1, while "car" or any other value builds it with 0. Both variants
                // get the current right-icon flag.
                return when (subTypeToken) {
                    "search_block" -> IndexCollectionVH2.Creator(itemInteract, 1, displayCollectionRightMoreIcon)
                    else -> IndexCollectionVH2.Creator(itemInteract, 0, displayCollectionRightMoreIcon)
                }
            }

            // The item's ctrType is the token that getVhCreator switches on.
            override fun subTypeToken(data: IndexCollectionVoImpl): String {
                return data.ctrType
            }

            // Two, which matches the two creator variants that getVhCreator can return for this
            // one data class.
            override fun one2N(): Int {
                return 2
            }
        })

        bindSpecialActivityDVRelation(dataSet)
    }

    /** The host page left the front: the click counts collected so far are sent. */
    fun onPause() {
        mCtrPresenter?.onPause()
    }

    /********************************************************* Private ***********************************************************************/
    private fun bindFeedMomentDVRelation(dataSet: DataSet) {
        // 普通帖子
        dataSet.registerDVRelation(BaseFeedMomentVO2.Impl::class.java, BaseFeedMomentVHCreator(GeneralFeedMomentInteract(this), isCollectionEnabled(), buryPointContext))

    }

    /**
     * The big and small items behave the same way. A click is first counted in the CTR data, but
     * only if the VO implements CtrConvert, and a plain web page is then opened at its jumpUrl
     * either way.
     */
    private fun bindSpecialActivityDVRelation(dataSet: DataSet) {
        dataSet.registerDVRelation(SpecialActivityBigVO2.Impl::class.java, SpecialActivityBigVHCreator(object : SpecialActivityBigItemInteract {
            override fun onItemClick(vo: SpecialActivityBigVO2, pos: Int) {
                if (vo is CtrConvert) {
                    mCtrPresenter?.onCtrClick(vo.convertCtr())
                }
                // A null jumpUrl is passed as an empty string, so the page is still started.
                WebActivityStarter.startNormal(mContext, vo.jumpUrl ?: "", "")
            }
        }))

        dataSet.registerDVRelation(SpecialActivitySmallVO2.Impl::class.java, SpecialActivitySmallVHCreator(object : SpecialActivitySmallItemInteract {
            override fun onItemClick(vo: SpecialActivitySmallVO2, pos: Int) {
                if (vo is CtrConvert) {
                    mCtrPresenter?.onCtrClick(vo.convertCtr())
                }
                WebActivityStarter.startNormal(mContext, vo.jumpUrl ?: "", "")
            }
        }))
    }

    /********************************************************* Custom ************************************************************************/
    /**
     * 是否为默认来源模块
     *
     * @return true 是
     */
    internal fun isDefaultFromFlag(): Boolean {
        // True only for the home and circle-detail sources. GeneralFeedMomentInteract uses this
        // check to decide whether the share sheet offers reprinting.
        return fromFlag == FROM_FLAG.FROM_HOME || fromFlag == FROM_FLAG.FROM_CIRCLE_DETAIL
    }

    private fun isCollectionEnabled(): Boolean {
        // Fixed at false, so the moment creator registered in bindFeedMomentDVRelation is always
        // built with this argument false.
        return false
    }

    /**
     * 数据挖点
     *
     * @param id
     * @param type
     */
    private fun trackCollectionClick(id: String, type: String) {
        // Events by type: "car_detail" sends transfer_collection_car with id and type.
        // "user_detail" sends index_feed_collection_key and also repeats the id under "userid".
        // Any other type sends index_feed_collection_key with only id and type.
        if (TextUtils.equals(type, "car_detail")) {
            buryPointContext.track(BuryPointFactory.transfer("transfer_collection_car"), Pair.create("id", id), Pair.create("type", type))
        } else if (TextUtils.equals(type, "user_detail")) {
            buryPointContext.track(BuryPointFactory.transfer("index_feed_collection_key"), Pair.create("id", id),
                    Pair.create("userid", id), Pair.create("type", type))
        } else {
            buryPointContext.track(BuryPointFactory.transfer("index_feed_collection_key"), Pair.create("id", id),
                    Pair.create("type", type))
        }
    }

    /**
     * 注入角标显示
     *
     * @param isDisplay boolean
     */
    fun injectIsDisplayCollectionRightIcon(isDisplay: Boolean) {
        // Affects only the collection creators built after this call.
        this.displayCollectionRightMoreIcon = isDisplay
    }

    /**
     * Read on each recommendation event. It stays null until setDelegateFeedRcItemInteract is
     * called.
     */
    private var delegateFeedRcItemInteract: FeedRcItemInteract? = null
    /**
     * 设置代理feed推荐事务
     */
    fun setDelegateFeedRcItemInteract(delegateFeedRcItemInteract: FeedRcItemInteract?) {
        this.delegateFeedRcItemInteract = delegateFeedRcItemInteract
    }

}
