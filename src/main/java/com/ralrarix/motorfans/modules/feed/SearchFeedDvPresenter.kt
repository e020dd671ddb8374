/*
 * Registers how the search channel's feed turns data into views. On each bindDVRelation call,
 * BaseFeedDvPresenter first registers its own mappings. This class then adds, to the given
 * DataSet, an in-feed recommendation block, discovery moments, collection blocks, essay moments
 * and special-activity banners. Each registration pairs a VO class with a view-holder creator and
 * an interact object, whose callbacks turn taps into tracking events, CTR click records and
 * activity launches. Most callbacks use a visitor: the VO's accept gives the visitor its IndexDTO,
 * and the visitor reads id, type and related fields from it. Three mutable settings shape the
 * result; viewDecor and the collection more-icon flag are read when creators are built, while the
 * recommendation delegate is read on every callback.
 */
package com.ralrarix.motorfans.modules.feed

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.fragment.app.FragmentManager

import com.zenderen.android.util.ApplicationContext
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.burylog.BuryPointFactory
import com.ralrarix.motorfans.entity.base.AuthorEntity
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.entity.base.IndexItemEntity
import com.ralrarix.motorfans.group.GroupEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentItemInteract
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentVHCreator
import com.ralrarix.motorfans.modules.feed.widget.DiscoveryFeedMomentVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedAuthorChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedBigImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedBigVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVHCreator
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVO2
import com.ralrarix.motorfans.modules.feed.widget.FeedGridImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedInfoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedLabelsItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedLocationChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTextAndImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTextAndVideoChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.FeedTitleChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkItemInteract
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2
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
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.DataVhMappingPool
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Func: 搜索频道的Feed流
 */
class SearchFeedDvPresenter(
    mContext: Context,
    @BaseFeedDvPresenter.FROM_FLAG fromFlag: Int,
    buryPointContext: BuryPointContextWrapper,
    fragmentManager: FragmentManager
) : BaseFeedDvPresenter(mContext, fromFlag, buryPointContext, fragmentManager) {

    /**
     * Passed as the last argument to every IndexCollectionVH2.Creator built in getVhCreator. It is
     * read when a creator is built, not when the relation is registered, so a change through
     * injectIsDisplayCollectionRightIcon only reaches creators built afterwards. Defaults to
     * false.
     */
    private var displayCollectionRightMoreIcon: Boolean = false
    /**
     * Target for the in-feed recommendation block's callbacks. The forwarding interact in
     * bindDVRelation reads this field on every call, so it can be swapped at any time. While it is
     * null, those taps do nothing.
     */
    private var delegateFeedRcItemInteract: FeedRcItemInteract? = null

    /**
     * Optional hook handed to the discovery and essay creators through setViewDecor. Those
     * creators receive the value held when bindDVRelation runs, so assigning a new lambda
     * afterwards does not reach creators that are already registered.
     */
    var viewDecor: ((View) -> Unit)? = null

    /**
     * 讨论的Moment
     */
    private fun bindDiscoveryMomentDVRelation(dataSet: DataSet) {

        // The creator takes a factory lambda, not a ready interact instance. Each time the lambda
        // runs it builds a new interact object with its own visitors and per-chunk handlers. The
        // resulting creator is registered for DiscoveryFeedMomentVO2.Impl below.
        DiscoveryFeedMomentVHCreator(
            {
                // Bundles one handler per chunk kind of a discovery moment card. The getters at
                // the end of this object hand them to the creator. Chunks with no behaviour of
                // their own send their taps back through detailNavigateHandler.
                object : DiscoveryFeedMomentItemInteract {

                    /**
                     * Shared detail path for the card. The visitor gets the moment's IndexDTO and
                     * records a CTR click. It logs the ad's ctrContentList under a fixed event key
                     * only when adInfoBean is non-null. It then updates the feed item event and
                     * opens the essay detail, using the id as a string and the item type.
                     */
                    private val detailVisitor: FeedChunkVO.InternalDataVisitor? =
                        object : FeedChunkVO.InternalDataVisitor {
                            override fun visit(bean: IndexDTO) {
                                // Both calls are skipped when mCtrPresenter is null; the
                                // navigation below still happens.
                                mCtrPresenter?.onCtrClick(bean)
                                bean.adInfoBean?.run {
                                    MotorLogManager.track("A_10029001583", ctrContentList)
                                }
                                // The feed item event is updated before toEssayDetail starts
                                // navigation, using the same id string and type.
                                updateFeedItemEvent(bean.id.toString(), bean.type)
                                toEssayDetail(bean.id.toString(), bean.type)
                            }
                        }

                    /**
                     * Author chunk: a tap on the author logs transfer_follow_user_detail with the
                     * author id and opens that user's bio page. Other taps on the chunk go to the
                     * detail handler.
                     */
                    private val authorInteract: FeedAuthorChunkItemInteract? =
                        object : FeedAuthorChunkItemInteract {

                            override fun navigate2AuthorBio(author: AuthorEntity, vo: FeedChunkVO) {

                                // The event is sent before the bio activity starts.
                                // author.autherid becomes a string for the event, but is passed as
                                // is to UserBio2Activity.
                                buryPointContext.track(
                                    BuryPointFactory.transfer("transfer_follow_user_detail"),
                                    Pair.create("userid", author.autherid.toString())
                                )
                                UserBio2Activity.startActivity(mContext, author.autherid)
                            }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                // detailNavigateHandler is read on each tap. When it is null the
                                // tap is ignored; otherwise the VO passes its IndexDTO to that
                                // visitor.
                                detailNavigateHandler?.let { vo.accept(it) }
                            }
                        }

                    /**
                     * Title taps follow the same detail path as the author chunk's
                     * navigate2Detail.
                     */
                    private val titleInteract: FeedTitleChunkItemInteract? =
                        object : FeedTitleChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }
                        }

                    /**
                     * Image chunk: a tap on a single image opens a preview, while a tap elsewhere
                     * in the chunk opens the detail.
                     */
                    private val imageInteract: FeedImageChunkItemInteract? =
                        object : FeedImageChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            // The visitor only logs transfer_img, with bean.id used for both id
                            // and momentid and the type fixed to moment. The preview then opens no
                            // matter what the visitor did, starting at index within
                            // vo.allImagesDto and using view as the source view.
                            override fun onImageClicked(
                                index: Int,
                                vo: FeedImageChunkVO2,
                                view: View
                            ) {
                                vo.accept(object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        // 图片点击的曝光
                                        buryPointContext.track(
                                            BuryPointFactory.transfer("transfer_img"),
                                            Pair.create("id", bean.id.toString()),
                                            Pair.create("momentid", bean.id.toString()),
                                            Pair.create("type", "moment")
                                        )

                                    }
                                })
                                // ApplicationContext.getActivityContext gets an activity context
                                // from mContext for the launch. The two boolean flags are fixed
                                // for this chunk.
                                ImagePreviewActivity.newInstance2(
                                    ApplicationContext.getActivityContext(mContext),
                                    vo.allImagesDto,
                                    index,
                                    false,
                                    view,
                                    true
                                )
                            }

                            // Only defers to the interface's default handling.
                            override fun onWhiteSpaceClicked(vo: FeedImageChunkVO2) {
                                super.onWhiteSpaceClicked(vo)
                            }
                        }

                    /**
                     * Unlike the other chunks, the big video chunk does not open the essay detail.
                     * Its visitor records the CTR click and the feed item event, then opens
                     * MiniVideoListActivity at this id with bean.dyMiniMomentVoImpl. No ad event
                     * is logged on this path. The property and its getter are both non-null.
                     */
                    private val bigVideoInteract: FeedBigVideoChunkItemInteract =
                        object : FeedBigVideoChunkItemInteract {
                            val smallVideoNavigateHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        mCtrPresenter?.onCtrClick(bean)
                                        updateFeedItemEvent(bean.id.toString(), bean.type)
                                        MiniVideoListActivity.startActivity(
                                            mContext,
                                            bean.id.toString(),
                                            false,
                                            bean.dyMiniMomentVoImpl
                                        )
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                vo.accept(smallVideoNavigateHandler)
                            }
                        }

                    /**
                     * A dislike tap needs both the IndexDTO and the tapped View, but a visitor
                     * only receives the DTO. The View is therefore kept in clickedView while
                     * vo.accept runs.
                     */
                    private val textAndVideoInteract: FeedTextAndVideoChunkItemInteract? =
                        object : FeedTextAndVideoChunkItemInteract {
                            private var clickedView: View? = null

                            val dislikeHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        // clickedView is null whenever the visitor runs outside
                                        // onDislikeClicked, and then no dislike callback is made.
                                        // A null onIndexMainItemActionCallBack also drops the
                                        // call.
                                        if (null != clickedView) {
                                            onIndexMainItemActionCallBack?.onDislikeClicked(
                                                bean,
                                                clickedView!!
                                            )
                                        }
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun onDislikeClicked(
                                author: AuthorEntity,
                                vo: FeedChunkVO,
                                clickedView: View
                            ) {
                                // Set, visit, clear: the field is non-null only while accept runs,
                                // so the handler sees the view only if accept calls it at once.
                                this.clickedView = clickedView
                                vo.accept(dislikeHandler)
                                // Clearing the field afterwards means the object does not keep the
                                // tapped View, and a later visit cannot reuse it.
                                this.clickedView = null
                            }
                        }

                    /**
                     * Opens the zone only when hoopId is non-null and not empty; otherwise neither
                     * the event nor the launch happens. For a moment whose hoopId is "7", it logs
                     * transfer_action_zone with momentid set to the moment id and id set to "7",
                     * then calls ZoneDetailActivity.launch with "7".
                     */
                    private val zoneVisitor = object : FeedChunkVO.InternalDataVisitor {
                        override fun visit(bean: IndexDTO) {
                            val hoopId = bean.hoopId?.takeIf { it.isNotEmpty() }
                            if (hoopId != null) {
                                buryPointContext.track(
                                    BuryPoint.transfer("transfer_action_zone"),
                                    Pair("momentid", bean.id.toString()),
                                    Pair("id", hoopId)
                                )
                                ZoneDetailActivity.launch(mContext, hoopId)
                            }
                        }
                    }

                    /**
                     * Topic label taps keep the interface's default behaviour. Zone label taps
                     * reach zoneVisitor only when the label VO also implements FeedChunkVO;
                     * otherwise nothing happens.
                     */
                    private val labelsInteract: FeedLabelsItemInteract? =
                        object : FeedLabelsItemInteract {
                            override fun onTopicLabelItemClicked(vo: AnyLabelVO2) {
                                super.onTopicLabelItemClicked(vo)
                            }

                            override fun onZoneLabelItemClicked(vo: AnyLabelVO2) {
                                if (vo is FeedChunkVO) vo.accept(zoneVisitor)
                            }
                        }

                    /**
                     * Uses the same set, visit, clear pattern for dislike as the text-and-video
                     * chunk. It has its own clickedView, so the two chunks share no state.
                     */
                    private val infoInteract: FeedInfoChunkItemInteract? =
                        object : FeedInfoChunkItemInteract {
                            private var clickedView: View? = null

                            val dislikeHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        if (null != clickedView) {
                                            onIndexMainItemActionCallBack?.onDislikeClicked(
                                                bean,
                                                clickedView!!
                                            )
                                        }
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun onDislikeClicked(
                                author: AuthorEntity,
                                vo: FeedChunkVO,
                                clickedView: View
                            ) {
                                this.clickedView = clickedView
                                vo.accept(dislikeHandler)
                                this.clickedView = null
                            }
                        }

                    /**
                     * Location taps go to the detail handler like the title chunk.
                     */
                    private val locationInteract: FeedLocationChunkItemInteract? =
                        object : FeedLocationChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }
                        }

                    /**
                     * The creator asks these getters for each chunk's handler. The return types
                     * are nullable, but every property in this object is assigned.
                     */
                    override fun getDetailNavigateHandler(): FeedChunkVO.InternalDataVisitor? {
                        return detailVisitor
                    }

                    override fun getAuthorChunkItemInteract(): FeedAuthorChunkItemInteract? {
                        return authorInteract
                    }

                    override fun getTitleChunkItemInteract(): FeedTitleChunkItemInteract? {
                        return titleInteract
                    }

                    override fun getImageChunkItemInteract(): FeedImageChunkItemInteract? {
                        return imageInteract
                    }

                    override fun getBigVideoChunkItemInteract(): FeedBigVideoChunkItemInteract {
                        return bigVideoInteract
                    }

                    override fun getTextAndVideoChunkItemInteract(): FeedTextAndVideoChunkItemInteract? {
                        return textAndVideoInteract
                    }

                    override fun getLabelChunkItemInteract(): FeedLabelsItemInteract? {
                        return labelsInteract
                    }

                    override fun getInfoChunkItemInteract(): FeedInfoChunkItemInteract? {
                        return infoInteract
                    }

                    override fun getLocationChunkItemInteract(): FeedLocationChunkItemInteract? {
                        return locationInteract
                    }

                }
            }, buryPointContext
        )
            .apply {
                // Hands over the presenter's viewDecor as it is at this moment. apply returns the
                // creator itself, so run can register it.
                setViewDecor(this@SearchFeedDvPresenter.viewDecor)
            }
            .run {
                // Maps DiscoveryFeedMomentVO2.Impl items to this creator.
                dataSet.registerDVRelation(
                    DiscoveryFeedMomentVO2.Impl::class.java,
                    this
                )
            }
    }

    /**
     * 文字图片Moment
     */
    private fun bindEssayDVRelation(dataSet: DataSet) {
        // Essay moments use the same factory-lambda pattern as discovery moments. This interact
        // covers grid image, big image and text-and-image chunks instead of a single image chunk
        // and labels. Its big video chunk leads to the essay detail, not the mini video list.
        FeedEssayVHCreator(
            {
                object : FeedEssayItemInteract {

                    /**
                     * Same detail path as the discovery card: CTR click, the ad event only when
                     * adInfoBean is non-null, the feed item event, then the essay detail.
                     */
                    private val detailVisitor: FeedChunkVO.InternalDataVisitor? =
                        object : FeedChunkVO.InternalDataVisitor {
                            override fun visit(bean: IndexDTO) {
                                mCtrPresenter?.onCtrClick(bean)
                                bean.adInfoBean?.run {
                                    MotorLogManager.track("A_10029001583", ctrContentList)
                                }
                                updateFeedItemEvent(bean.id.toString(), bean.type)
                                toEssayDetail(bean.id.toString(), bean.type)
                            }
                        }

                    /**
                     * Same author handling as the discovery card: the detail handler for general
                     * taps, the tracked bio page for author taps.
                     */
                    private val authorInteract: FeedAuthorChunkItemInteract? =
                        object : FeedAuthorChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun navigate2AuthorBio(author: AuthorEntity, vo: FeedChunkVO) {

                                buryPointContext.track(
                                    BuryPointFactory.transfer("transfer_follow_user_detail"),
                                    Pair.create("userid", author.autherid.toString())
                                )
                                UserBio2Activity.startActivity(mContext, author.autherid)
                            }

                        }

                    /**
                     * Title taps go to the detail handler; a null handler ignores them.
                     */
                    private val titleInteract: FeedTitleChunkItemInteract? =
                        object : FeedTitleChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                        }

                    /**
                     * Grid image taps have no preview here; every tap goes to the detail handler.
                     */
                    private val gridImageInteract: FeedGridImageChunkItemInteract? =
                        object : FeedGridImageChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                        }

                    /**
                     * Big image taps also go straight to the detail handler.
                     */
                    private val bigImageInteract: FeedBigImageChunkItemInteract? =
                        object : FeedBigImageChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                        }

                    /**
                     * Dislike here uses the same set, visit, clear handoff of the tapped View as
                     * the other dislike-capable chunks.
                     */
                    private val textAndImageInteract: FeedTextAndImageChunkItemInteract? =
                        object : FeedTextAndImageChunkItemInteract {

                            private var clickedView: View? = null

                            val dislikeHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        if (null != clickedView) {
                                            onIndexMainItemActionCallBack?.onDislikeClicked(
                                                bean,
                                                clickedView!!
                                            )
                                        }
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun onDislikeClicked(
                                author: AuthorEntity,
                                vo: FeedChunkVO,
                                clickedView: View
                            ) {
                                this.clickedView = clickedView
                                vo.accept(dislikeHandler)
                                this.clickedView = null
                            }

                        }

                    /**
                     * In essays a big video tap goes through detailNavigateHandler, so it ends in
                     * toEssayDetail instead of MiniVideoListActivity.
                     */
                    private val bigVideoInteract: FeedBigVideoChunkItemInteract? =
                        object : FeedBigVideoChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }
                        }

                    /**
                     * Text-and-video dislike in essays works as in discovery moments, with this
                     * object's own clickedView field.
                     */
                    private val textAndVideoInteract: FeedTextAndVideoChunkItemInteract? =
                        object : FeedTextAndVideoChunkItemInteract {

                            private var clickedView: View? = null

                            val dislikeHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        if (null != clickedView) {
                                            onIndexMainItemActionCallBack?.onDislikeClicked(
                                                bean,
                                                clickedView!!
                                            )
                                        }
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun onDislikeClicked(
                                author: AuthorEntity,
                                vo: FeedChunkVO,
                                clickedView: View
                            ) {
                                this.clickedView = clickedView
                                vo.accept(dislikeHandler)
                                this.clickedView = null
                            }

                        }

                    /**
                     * Info chunk dislike: the same handoff, kept separate from the other chunks'
                     * fields.
                     */
                    private val infoInteract: FeedInfoChunkItemInteract? =
                        object : FeedInfoChunkItemInteract {
                            private var clickedView: View? = null

                            val dislikeHandler: FeedChunkVO.InternalDataVisitor =
                                object : FeedChunkVO.InternalDataVisitor {
                                    override fun visit(bean: IndexDTO) {
                                        if (null != clickedView) {
                                            onIndexMainItemActionCallBack?.onDislikeClicked(
                                                bean,
                                                clickedView!!
                                            )
                                        }
                                    }
                                }

                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                            override fun onDislikeClicked(
                                author: AuthorEntity,
                                vo: FeedChunkVO,
                                clickedView: View
                            ) {
                                this.clickedView = clickedView
                                vo.accept(dislikeHandler)
                                this.clickedView = null
                            }
                        }

                    /**
                     * Location taps go to the detail handler.
                     */
                    private val locationInteract: FeedLocationChunkItemInteract? =
                        object : FeedLocationChunkItemInteract {
                            override fun navigate2Detail(vo: FeedChunkVO) {
                                detailNavigateHandler?.let { vo.accept(it) }
                            }

                        }

                    /**
                     * Getters the essay creator queries per chunk. Each returns the matching
                     * property built above, and all of them are non-null after construction.
                     */
                    override fun getDetailNavigateHandler(): FeedChunkVO.InternalDataVisitor? {
                        return detailVisitor
                    }

                    override fun getTextAndVideoChunkItemInteract(): FeedTextAndVideoChunkItemInteract? {
                        return textAndVideoInteract
                    }

                    override fun getTextAndImageChunkItemInteract(): FeedTextAndImageChunkItemInteract? {
                        return textAndImageInteract
                    }

                    override fun getLocationChunkItemInteract(): FeedLocationChunkItemInteract? {
                        return locationInteract
                    }

                    override fun getInfoChunkItemInteract(): FeedInfoChunkItemInteract? {
                        return infoInteract
                    }

                    override fun getGridImageChunkItemInteract(): FeedGridImageChunkItemInteract? {
                        return gridImageInteract
                    }

                    override fun getBigImageChunkItemInteract(): FeedBigImageChunkItemInteract? {
                        return bigImageInteract
                    }

                    override fun getBigVideoChunkItemInteract(): FeedBigVideoChunkItemInteract? {
                        return bigVideoInteract
                    }

                    override fun getTitleChunkItemInteract(): FeedTitleChunkItemInteract? {
                        return titleInteract
                    }

                    override fun getAuthorChunkItemInteract(): FeedAuthorChunkItemInteract? {
                        return authorInteract
                    }
                }
            }, buryPointContext
        )

            .run internal@ {
                // viewDecor is read once here, so the essay creator gets whatever lambda is set at
                // bind time.
                setViewDecor(this@SearchFeedDvPresenter.viewDecor)
                // Registered only for FeedEssayVO2.MiniVideoAndImgImpl; this method gives no
                // creator to other FeedEssayVO2 kinds.
                dataSet.registerDVRelation(FeedEssayVO2.MiniVideoAndImgImpl::class.java, this)
            }
    }

    /**
     * 特别活动栏
     */
    private fun bindSpecialActivityDVRelation(dataSet: DataSet) {
        // Big and small special-activity banners handle clicks the same way. A CTR click is
        // recorded only if the VO also implements CtrConvert, and then the web page opens.
        dataSet.registerDVRelation(
            SpecialActivityBigVO2.Impl::class.java, SpecialActivityBigVHCreator(
                object : SpecialActivityBigItemInteract {
                    override fun onItemClick(vo: SpecialActivityBigVO2, pos: Int) {
                        if (vo is CtrConvert) mCtrPresenter?.onCtrClick(vo.convertCtr())
                        // A null jumpUrl is passed as an empty string, so the web starter is
                        // called even when there is no URL. The last argument is fixed.
                        WebActivityStarter.startNormal(mContext, vo.jumpUrl ?: "", "")
                    }
                }
            )
        )
        // The small banner registration repeats the big banner's click handling for
        // SpecialActivitySmallVO2.Impl.
        dataSet.registerDVRelation(
            SpecialActivitySmallVO2.Impl::class.java, SpecialActivitySmallVHCreator(
                object : SpecialActivitySmallItemInteract {
                    override fun onItemClick(vo: SpecialActivitySmallVO2, pos: Int) {
                        if (vo is CtrConvert) mCtrPresenter?.onCtrClick(vo.convertCtr())
                        WebActivityStarter.startNormal(mContext, vo.jumpUrl ?: "", "")
                    }
                }
            )
        )
    }

    /**
     * Chooses the event by type. car_detail logs transfer_collection_car with id and type.
     * user_detail logs index_feed_collection_key and also repeats the id as userid. Any other type
     * logs index_feed_collection_key with only id and type. For example, ("42", "user_detail")
     * sends id=42, userid=42 and type=user_detail.
     */
    private fun trackCollectionItem(id: String, type: String) {
        when {
            // TextUtils.equals compares string contents, so type strings built at runtime still
            // match.
            TextUtils.equals(type, "car_detail") -> {
                buryPointContext.track(
                    BuryPointFactory.transfer("transfer_collection_car"),
                    Pair.create("id", id),
                    Pair.create("type", type)
                )
            }
            TextUtils.equals(type, "user_detail") -> {
                buryPointContext.track(
                    BuryPointFactory.transfer("index_feed_collection_key"),
                    Pair.create("id", id),
                    Pair.create("userid", id),
                    Pair.create("type", type)
                )
            }
            else -> {
                buryPointContext.track(
                    BuryPointFactory.transfer("index_feed_collection_key"),
                    Pair.create("id", id),
                    Pair.create("type", type)
                )
            }
        }
    }

    /**
     * super runs first, even for a null dataSet, so the base class registers its mappings or sees
     * the null. A null dataSet then ends the method before this class registers anything.
     */
    override fun bindDVRelation(dataSet: DataSet?) {
        super.bindDVRelation(dataSet)
        if (dataSet == null) {
            return
        }
        // In Feed List
        dataSet.registerDVRelation(
            FeedRcVO2.InFeedImpl::class.java,
            FeedRcVHCreator2(
                object : FeedRcItemInteract {
                    // Every FeedRcItemInteract callback forwards to delegateFeedRcItemInteract,
                    // read at call time, including both overloads of changeDataInModule.
                    override fun changeDataInModule(vo: FeedRcPageVO2, wholeVo: FeedRcVO2) {
                        delegateFeedRcItemInteract?.changeDataInModule(vo, wholeVo)
                    }

                    override fun navigate2CircleDetail(vo: FeedRcItemVO2) {
                        delegateFeedRcItemInteract?.navigate2CircleDetail(vo)
                    }

                    override fun onMoreClicked() {
                        delegateFeedRcItemInteract?.onMoreClicked()
                    }

                    override fun changeDataInModule(vo: FeedRcPageVO2) {
                        delegateFeedRcItemInteract?.changeDataInModule(vo)
                    }
                }
            )
        )

        // Discovery Moment
        bindDiscoveryMomentDVRelation(dataSet)

        // A hand-written DVRelation lets one VO class pick its creator by sub type. subTypeToken
        // returns data.ctrType, and getVhCreator maps "search_block" to a creator built with 1 and
        // every other token to one built with 0.
        dataSet.registerDVRelation(object :
            DataVhMappingPool.DVRelation<IndexCollectionVoImpl> {
            override fun getDataClz(): Class<IndexCollectionVoImpl> {
                return IndexCollectionVoImpl::class.java
            }

            // Each call builds a new Creator and interact object, reading
            // displayCollectionRightMoreIcon at that moment. Apart from the integer argument, the
            // two branches behave the same.
            override fun getVhCreator(subTypeToken: String): ViewHolderCreator {
                return if (TextUtils.equals(subTypeToken, "search_block"))
                    IndexCollectionVH2.Creator(internal@ object :
                        IndexCollectionVH2.ItemInteract {
                        // Returns the presenter's collectionFollowEvent, which may be null, so the
                        // view holder uses the same event object for follow actions.
                        override fun delegateFollowEvent(): GroupEvent? {
                            return collectionFollowEvent
                        }

                        // Both "more" actions go to onIndexMainItemActionCallBack and are dropped
                        // when it is null.
                        override fun navigate2MoreCar(moreType: String) {
                            onIndexMainItemActionCallBack?.navigate2CarMore(moreType)
                        }

                        override fun navigate2CollectionMore(
                            moduleId: String,
                            type: String,
                            title: String
                        ) {
                            onIndexMainItemActionCallBack?.onCollectionMoreClick(
                                moduleId,
                                type,
                                title
                            )
                        }

                        // Converts each IndexItemEntity to a CtrBuilder, in order, into a list
                        // sized to list.size, and gives it to mCtrPresenter's view cache. An empty
                        // list produces an empty cache list. When mCtrPresenter is null the safe
                        // call skips its argument, so no conversion runs at all.
                        override fun notifyCacheCtrData(list: List<IndexItemEntity>) {
                            mCtrPresenter?.setViewCache(ArrayList<CtrBuilder>(list.size).apply {
                                list.forEach {
                                    this.add(it.convertCtr())
                                }
                            })
                        }

                        //收藏里面item点击后更新各上报事件，如点击次数等等
                        override fun notifyUpdateItemEvent(id: String, type: String) {
                            // Logs the collection event for this type first, then updates the
                            // click counts through updateCtrClickTimes.
                            trackCollectionItem(id, type)
                            updateCtrClickTimes(id, type)
                        }

                        override fun notifyUpdateCtrData(indexMiniVideoSubVO2: IndexMiniVideoSubVO2) {

                        }
                    }, 1,
                        displayCollectionRightMoreIcon
                    ) else IndexCollectionVH2.Creator(
                        internal@ object : IndexCollectionVH2.ItemInteract {

                            // The non-search_block variant shares the follow event with the
                            // search_block one.
                            override fun delegateFollowEvent(): GroupEvent? {
                                return collectionFollowEvent
                            }

                            override fun notifyUpdateCtrData(indexMiniVideoSubVO2: IndexMiniVideoSubVO2) {

                            }

                            // Same forwarding of the "more" actions as the search_block variant.
                            override fun navigate2MoreCar(moreType: String) {
                                onIndexMainItemActionCallBack?.navigate2CarMore(moreType)
                            }

                            override fun navigate2CollectionMore(
                                moduleId: String,
                                type: String,
                                title: String
                            ) {
                                onIndexMainItemActionCallBack?.onCollectionMoreClick(
                                    moduleId,
                                    type,
                                    title
                                )
                            }

                            // Same CTR cache conversion as the search_block variant; it is skipped
                            // when mCtrPresenter is null.
                            override fun notifyCacheCtrData(list: List<IndexItemEntity>) {
                                mCtrPresenter?.setViewCache(
                                    ArrayList<CtrBuilder>(list.size).apply {
                                        list.forEach {
                                            this.add(it.convertCtr())
                                        }
                                    }
                                )
                            }

                            // Same order as above: tracking event, then click-count update.
                            override fun notifyUpdateItemEvent(id: String, type: String) {
                                trackCollectionItem(id, type)
                                updateCtrClickTimes(id, type)
                            }
                        },
                        0,
                        displayCollectionRightMoreIcon
                    )
            }

            // ctrType decides the branch. Any value other than search_block falls to the 0
            // variant.
            override fun subTypeToken(data: IndexCollectionVoImpl): String {
                return data.ctrType
            }

            // Returns 2, the same as the number of creator variants getVhCreator can return.
            override fun one2N(): Int {
                return 2
            }
        })

        // Essay moments are registered after collections, followed by the special-activity
        // banners.
        bindEssayDVRelation(dataSet)

        //专区 大小
        bindSpecialActivityDVRelation(dataSet)

    }

    /**
     * Affects only collection creators that getVhCreator builds after this call; see
     * displayCollectionRightMoreIcon.
     */
    fun injectIsDisplayCollectionRightIcon(isDisplay: Boolean) {
        this.displayCollectionRightMoreIcon = isDisplay
    }

    /**
     * Can be called before or after bindDVRelation, because the forwarding interact reads the
     * field on every callback. Passing null silences the recommendation block's callbacks.
     */
    fun setDelegateFeedRcItemInteract(delegateFeedRcItemInteract: FeedRcItemInteract?) {
        this.delegateFeedRcItemInteract = delegateFeedRcItemInteract
    }
}
