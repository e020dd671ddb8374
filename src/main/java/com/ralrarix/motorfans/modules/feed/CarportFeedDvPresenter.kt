/*
 * Wires click handling for two kinds of feed items into a DataSet: nearby moment items and carport
 * essay items, each paired with a view-holder creator that takes an interaction object. Each chunk
 * of an item reports clicks to its interaction, which passes a visitor to the chunk's VO; the
 * visitor gets the IndexDTO behind it and then tracks, logs or opens a screen (detail, author bio,
 * image preview, mini video list, zone detail). Praise clicks in both item kinds go through
 * handlePraise, which checks login, posts a praise or cancel request and writes the result back
 * into the VO. None of this applies until bindDVRelation is called with a non-null DataSet; the
 * base registrations run first.
 */
package com.ralrarix.motorfans.modules.feed

import android.content.Context
import android.util.Pair
import android.view.View

import androidx.fragment.app.FragmentManager

import com.zenderen.android.http.Result
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.forum.dto.ContentPraiseModel
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.base.AuthorEntity
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentItemInteract
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentVHCreator
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedAuthorChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedAuthorChunkVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedBigImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVHCreator
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedGridImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedInfo2ChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedInfo2ChunkVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedInfoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedLabelsItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedLocationChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTextAndImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTextAndVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTitleChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2
import com.ralrarix.motorfans.modules.index.widget.PGCVideoItemInteract
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Forwards all four constructor arguments unchanged to BaseFeedDvPresenter; the context, tracking
 * wrapper and helpers used below come from that base.
 */
class CarportFeedDvPresenter constructor(
        mContext: Context,
        @FROM_FLAG fromFlag: Int,
        buryPointContext: BuryPointContextWrapper,
        fragmentManager: FragmentManager) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    /**
     * Read only by the essay big-video interaction's getPgcVideoItemInteract. That getter reads
     * the property on every call, so a value set after binding is still picked up. Stays null
     * unless set from outside.
     */
    var mPgcVideoItemInteract: PGCVideoItemInteract? = null

    /**
     * Registers NearbyImpl moment items. Each time the creator runs the lambda, it builds a new
     * interaction object with its own handler instances.
     */
    private fun bindDiscoveryMomentDVRelation(dataSet: DataSet) {
        dataSet.registerDVRelation(DiscoveryFeedMomentVO2.NearbyImpl::class.java, DiscoveryFeedMomentVHCreator({
            object : DiscoveryFeedMomentItemInteract {

                /**
                 * Returning null means this item kind gets no info-chunk interaction from here;
                 * praise and detail clicks on the bottom bar go through the info2 interaction
                 * instead.
                 */
                override fun getInfoChunkItemInteract(): FeedInfoChunkItemInteract? = null

                /**
                 * A new visitor is built on every call, and the nested objects below read
                 * detailNavigateHandler through this getter each time. Order per click: CTR click,
                 * then the feed-item event, then navigation to the essay detail.
                 */
                override fun getDetailNavigateHandler(): FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
                    override fun visit(bean: IndexDTO) {
                        mCtrPresenter?.onCtrClick(bean)
                        updateFeedItemEvent(bean.id.toString(), bean.type)
                        toEssayDetail(bean.id.toString(), bean.type)
                    }
                }

                /**
                 * Held once per interaction object, unlike the title interaction, which is rebuilt
                 * on every get.
                 */
                private val authorInteract = object : FeedAuthorChunkItemInteract {
                    override fun navigate2AuthorBio(author: AuthorEntity, vo: FeedChunkVO) {
                        // Falls back to an empty moment id when the VO is not a
                        // FeedAuthorChunkVO2. This class's updateUserClickEvent ignores the moment
                        // id anyway and tracks only the user id.
                        updateUserClickEvent(author.autherid.toString(), (vo as? FeedAuthorChunkVO2)?.id
                                ?: "")
                        UserBio2Activity.startActivity(mContext, author.autherid)
                    }

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                override fun getAuthorChunkItemInteract(): FeedAuthorChunkItemInteract {
                    return authorInteract
                }

                /**
                 * Builds a new object on each call; its only behaviour is opening the detail.
                 */
                override fun getTitleChunkItemInteract(): FeedTitleChunkItemInteract = object : FeedTitleChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                private val imageInteract = object : FeedImageChunkItemInteract{
                    // Tracks transfer_img with the bean id under both "id" and "momentid" and a
                    // fixed type of "moment".
                    private val imageTransferHandler = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            buryPointContext.track(BuryPointFactory.transfer("transfer_img"), Pair.create("id", bean.id.toString()),
                                    Pair.create("momentid", bean.id.toString()),
                                    Pair.create("type", "moment"))
                        }
                    }

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    // Tracking runs first. The preview then opens with the activity context
                    // resolved from mContext, every image of the item, the clicked index and the
                    // clicked view.
                    override fun onImageClicked(index: Int, vo: FeedImageChunkVO2, view: View) {
                        vo.accept(imageTransferHandler)
                        ImagePreviewActivity.newInstance(ApplicationContext.getActivityContext(
                                mContext),
                                vo.allImagesDto, index, false, view)
                    }

                    // Only delegates to the interface default, so white-space clicks behave as if
                    // not overridden.
                    override fun onWhiteSpaceClicked(vo: FeedImageChunkVO2) {
                        super.onWhiteSpaceClicked(vo)
                    }
                }

                override fun getImageChunkItemInteract(): FeedImageChunkItemInteract {
                    return imageInteract
                }


                /**
                 * Unlike the essay items, a big video in a moment opens the mini video list
                 * instead of the essay detail.
                 */
                private val bigVideoInteract = object : FeedBigVideoChunkItemInteract {
                    val smallVideoNavigateHandler = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            mCtrPresenter?.onCtrClick(bean)
                            updateFeedItemEvent(bean.id.toString(), bean.type)
                            // Passes the moment id and the bean's dyMiniMomentVoImpl so the list
                            // can start at this item.
                            MiniVideoListActivity.startActivity(mContext, bean.id.toString(), false, bean.dyMiniMomentVoImpl)
                        }
                    }

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(smallVideoNavigateHandler)
                    }
                }

                override fun getBigVideoChunkItemInteract(): FeedBigVideoChunkItemInteract {
                    return bigVideoInteract
                }

                private val textAndVideoInteract = object : FeedTextAndVideoChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    // Visitors receive only the bean, so the clicked view is parked here for the
                    // length of one onDislikeClicked call. If visit ran at any other time, this
                    // field would be null and no dislike would be reported.
                    private var dislikeView: View? = null
                    val dislikeHandler: FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            // Reports only when both a view is parked and the
                            // onIndexMainItemActionCallBack is set; otherwise the click has no
                            // effect.
                            dislikeView?.let { onIndexMainItemActionCallBack?.onDislikeClicked(bean, it) }
                        }
                    }


                    override fun onDislikeClicked(author: AuthorEntity, vo: FeedChunkVO, clickedView: View) {
                        dislikeView = clickedView
                        vo.accept(dislikeHandler)
                        // Cleared right after the visit so a later visit cannot reuse a stale
                        // view.
                        dislikeView = null
                    }
                }

                override fun getTextAndVideoChunkItemInteract(): FeedTextAndVideoChunkItemInteract {
                    return textAndVideoInteract
                }

                private val labelsInteract = object : FeedLabelsItemInteract{

                    // Only calls the interface default for topic labels.
                    override fun onTopicLabelItemClicked(vo: AnyLabelVO2) {
                        super.onTopicLabelItemClicked(vo)
                    }

                    // The label is forwarded only when it is also a FeedChunkVO; any other
                    // AnyLabelVO2 is ignored. zoneNavigateHandler is declared further down, but it
                    // is read only when a click happens, after all properties have been set.
                    override fun onZoneLabelItemClicked(vo: AnyLabelVO2) {
                        (vo as? FeedChunkVO)?.accept(zoneNavigateHandler)
                    }
                }

                override fun getLabelChunkItemInteract(): FeedLabelsItemInteract? {
                    return labelsInteract
                }

                private val info2Interact = object : FeedInfo2ChunkItemInteract() {

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    // Calls handlePraise with the default sendMessage of true, the same value the
                    // essay items pass explicitly.
                    override fun onPraiseClicked(vo: FeedInfo2ChunkVO2) {
                        handlePraise(vo)
                    }
                }

                override fun getInfo2ChunkItemInteract(): FeedInfo2ChunkItemInteract? {
                    return info2Interact
                }

                /**
                 * Shared by the zone label clicks of this interaction object.
                 */
                private val zoneNavigateHandler = object : FeedChunkVO.InternalDataVisitor {
                    override fun visit(bean: IndexDTO) {
                        // A null or empty hoopId yields null. For example, hoopId "" skips both
                        // the log and the launch, so the click does nothing.
                        val zoneId = bean.hoopId?.takeIf {
                            it.isNotEmpty()
                        }

                        zoneId?.let {
                            updateZoneInfoClickEvent(bean.id.toString(), it)
                            ZoneDetailActivity.launch(mContext, it)
                        }
                    }
                }

                /**
                 * Every location click opens the detail through the shared handler.
                 */
                private val locationInteract = object : FeedLocationChunkItemInteract{
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                override fun getLocationChunkItemInteract(): FeedLocationChunkItemInteract? {
                    return locationInteract
                }
            }
        }, buryPointContext))
    }

    /**
     * Registers CarportImpl essay items. It mirrors the moment binding but adds grid-image,
     * big-image and text-and-image chunks, and its big video opens the detail instead of the mini
     * video list.
     */
    private fun bindEssayDVRelation(dataSet: DataSet) {
        dataSet.registerDVRelation(FeedEssayVO2.CarportImpl::class.java, FeedEssayVHCreator({
            object : FeedEssayItemInteract {

                /**
                 * No info-chunk interaction for essays either; the info2 interaction handles the
                 * bottom bar.
                 */
                override fun getInfoChunkItemInteract(): FeedInfoChunkItemInteract? = null

                /**
                 * Same order as the moment handler: CTR click, feed-item event, then essay detail.
                 * A new visitor is built on each access.
                 */
                override fun getDetailNavigateHandler(): FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
                    override fun visit(bean: IndexDTO) {
                        mCtrPresenter?.onCtrClick(bean)
                        updateFeedItemEvent(bean.id.toString(), bean.type)
                        toEssayDetail(bean.id.toString(), bean.type)
                    }
                }

                private val authorInteract = object : FeedAuthorChunkItemInteract {
                    override fun navigate2AuthorBio(author: AuthorEntity, vo: FeedChunkVO) {
                        // An empty moment id is used when the VO is not a FeedAuthorChunkVO2; the
                        // override below drops it in any case.
                        updateUserClickEvent(author.autherid.toString(), (vo as? FeedAuthorChunkVO2)?.id
                                ?: "")
                        UserBio2Activity.startActivity(mContext, author.autherid)
                    }

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                override fun getAuthorChunkItemInteract(): FeedAuthorChunkItemInteract {
                    return authorInteract
                }

                override fun getTitleChunkItemInteract(): FeedTitleChunkItemInteract = object : FeedTitleChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                /**
                 * Rebuilt on every call; grid image clicks only open the detail here, with no
                 * image preview as in moments.
                 */
                override fun getGridImageChunkItemInteract(): FeedGridImageChunkItemInteract = object : FeedGridImageChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                /**
                 * Also rebuilt on every call and limited to opening the detail.
                 */
                override fun getBigImageChunkItemInteract(): FeedBigImageChunkItemInteract = object : FeedBigImageChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

                /**
                 * Uses the same parked-view pattern as the text-and-video interaction: the view is
                 * set, the VO is visited, then the view is cleared.
                 */
                private val textAndImageInteract = object : FeedTextAndImageChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    private var dislikeView: View? = null
                    val dislikeHandler: FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {

                            dislikeView?.let { onIndexMainItemActionCallBack?.onDislikeClicked(bean, it) }

                        }
                    }


                    override fun onDislikeClicked(author: AuthorEntity, vo: FeedChunkVO, clickedView: View) {
                        dislikeView = clickedView
                        vo.accept(dislikeHandler)
                        dislikeView = null
                    }
                }

                override fun getTextAndImageChunkItemInteract(): FeedTextAndImageChunkItemInteract {
                    return textAndImageInteract
                }

                /**
                 * A new object on each get. getPgcVideoItemInteract returns whatever
                 * mPgcVideoItemInteract holds at that moment, which may be null.
                 */
                override fun getBigVideoChunkItemInteract(): FeedBigVideoChunkItemInteract = object : FeedBigVideoChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    override fun getPgcVideoItemInteract(): PGCVideoItemInteract? {
                        return mPgcVideoItemInteract
                    }
                }

                /**
                 * Same dislike flow as text-and-image, with its own parked view so the two
                 * interactions do not share state.
                 */
                private val textAndVideoInteract = object : FeedTextAndVideoChunkItemInteract {
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    private var dislikeView: View? = null
                    val dislikeHandler: FeedChunkVO.InternalDataVisitor = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            dislikeView?.let { onIndexMainItemActionCallBack?.onDislikeClicked(bean, it) }

                        }
                    }


                    override fun onDislikeClicked(author: AuthorEntity, vo: FeedChunkVO, clickedView: View) {
                        dislikeView = clickedView
                        vo.accept(dislikeHandler)
                        dislikeView = null
                    }
                }

                override fun getTextAndVideoChunkItemInteract(): FeedTextAndVideoChunkItemInteract {
                    return textAndVideoInteract
                }

                private val info2Interact = object : FeedInfo2ChunkItemInteract() {

                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }

                    override fun onPraiseClicked(vo: FeedInfo2ChunkVO2) {
                        // Passes true explicitly. With the moment caller using the default, every
                        // shown call sends sendMessage true.
                        handlePraise(vo, true)
                    }
                }

                override fun getInfo2ChunkItemInteract(): FeedInfo2ChunkItemInteract {
                    return info2Interact
                }

                /**
                 * Rebuilt on each call and only opens the detail.
                 */
                override fun getLocationChunkItemInteract(): FeedLocationChunkItemInteract = object :FeedLocationChunkItemInteract{
                    override fun navigate2Detail(vo: FeedChunkVO) {
                        vo.accept(detailNavigateHandler)
                    }
                }

            }
        }, buryPointContext))
    }

    /**
     * Runs entirely inside a visitor, so nothing happens unless the VO calls visit with its bean.
     */
    private fun handlePraise(vo: FeedInfo2ChunkVO2, sendMessage: Boolean = true) {
        vo.accept(object : FeedChunkVO.InternalDataVisitor {
            override fun visit(bean: IndexDTO) {
                super.visit(bean)
                // Tracking and the CTR count happen before the login and context checks, so they
                // are recorded even when no request is sent.
                buryPointContext.track(BuryPointFactory.transfer("transfer_bottom_praise"),
                        Pair.create("id", bean.id.toString()),
                        Pair.create("type", bean.type),
                        Pair.create("momentid", bean.id.toString()))
                updateCtrClickTimes(bean.id.toString(), bean.type)
                val activityCtx = ApplicationContext.getActivityContext(mContext)
                // When no activity context can be resolved from mContext, the login redirect and
                // the request are both skipped.
                activityCtx?.let {
                    val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
                    if (!userInfo.hasLogin()) {//跳登录页面
                        Utility.startLogin(it)
                        // Returns from visit, so a user who is not logged in triggers no request
                        // and no change to the VO.
                        return
                    }
                    // praise == 1 selects "cancel"; any other value, including 0, selects
                    // "collect". For example, praise 1 sends cancel and praise 0 sends collect.
                    var code = "collect"
                    if (bean.praise == 1) {
                        code = "cancel"//取消点赞
                    }
                    val mContentPraise = ContentPraiseModel()
                    mContentPraise.setId(bean.id.toString())
                    // The id type is fixed to "essay_detail" for both moment and essay items.
                    mContentPraise.setIdtype("essay_detail")
                    mContentPraise.setCode(code)
                    mContentPraise.setAutherId(userInfo.uid)
                    // true maps to null and false maps to 1; since every shown caller passes true,
                    // null is always set.
                    mContentPraise.setNotSendMessage(if (sendMessage) null else 1)
                    val params = mContentPraise.toRequestParams()

                    // Copies the code into a val so the subscriber below can capture it.
                    val finalCode = code
                    // The request runs on the IO scheduler applied through compose; results arrive
                    // in the CommonRetrofitSubscriber callbacks.
                    val disposable = ForumApi.Factory.getApi().postPraise(params).compose(RxSchedulers.applyFlowableIo()).subscribeWith(object : CommonRetrofitSubscriber<String>() {

                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            // Sets the VO to praised after a collect and to not praised after a
                            // cancel.
                            vo.setHasPraise(finalCode != "cancel")
                        }

                        override fun onFailureCode(resultCode: Int, result: Result<String>?) {
                            super.onFailureCode(resultCode, result)
                            // For result code 603001 only, the server message is shown when a
                            // result exists, and the VO is marked praised whichever code was sent.
                            if (resultCode == 603001) {
                                result?.let { CenterToast.showToast(it.msg) }
                                vo.setHasPraise(true)
                            }
                        }

                        // Returns true for every result code except 101066; the base subscriber
                        // decides what that flag does.
                        override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                            return 101066 != resultCode
                        }
                    })

                    // Adds the subscription to the base presenter's disposableHelper, which keeps
                    // a reference to it.
                    disposableHelper.addDisposable(disposable)
                }


            }
        })
    }

    /**
     * The base registrations always run first. A null DataSet returns after them, so neither item
     * kind here is registered.
     */
    override fun bindDVRelation(dataSet: DataSet?) {
        super.bindDVRelation(dataSet)
        dataSet ?: return
        bindDiscoveryMomentDVRelation(dataSet)
        bindEssayDVRelation(dataSet)
    }


    /**
     * Ignores momentId and tracks only the user id under transfer_follow_user_detail.
     */
    override fun updateUserClickEvent(userId: String, momentId: String) {
        buryPointContext.track(BuryPointFactory.transfer("transfer_follow_user_detail"),
                Pair.create("userid", userId))
    }

    override fun updateZoneInfoClickEvent(itemId: String, hoopId: String) {
        // Uses MotorLogManager instead of the tracking wrapper, sending the item id as momentid
        // and the hoop id as id.
        MotorLogManager.track("A_YC0252002159", Pair.create("momentid",itemId),Pair.create("id",hoopId))
    }
}
