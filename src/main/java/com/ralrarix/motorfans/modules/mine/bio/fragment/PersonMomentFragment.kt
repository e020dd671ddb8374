/*
 * Shows one user's feed moments as a paged, date-grouped timeline on a profile screen, with a
 * per-moment more menu for sharing, collecting and reporting. The user entity arrives through the
 * fragment arguments. initView reads it, registers one view-holder creator per item class on the
 * shared Pandora data set, and wraps the adapter for load-more. It then sets up click-through
 * reporting, except when the profile is the logged-in user's own. The first page is requested when
 * the fragment first becomes visible and later pages on load-more, each appended through
 * PersonalRecordsDataSet, which also answers the date questions used by the sticky header, the
 * timeline decoration and the dividers. Request subscriptions are collected in one helper and
 * disposed in onDestroyView.
 */
package com.ralrarix.motorfans.modules.mine.bio.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.api.AppApi
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.zenderen.android.util.RxDisposableHelper
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.checkable.CheckableJobs
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob
import com.ralrarix.motorfans.common.ui.share.More
import com.ralrarix.motorfans.common.utils.ConstantUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.data.ctr.CtrCatchListener
import com.ralrarix.motorfans.data.ctr.CtrData
import com.ralrarix.motorfans.data.ctr.RecyclerViewCtrPresenter
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.ZoneCheckRetrofitSubscriber
import com.ralrarix.motorfans.mine.feedback.CommitActivity
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.MissingMobileFacade
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.global.CommentDialogFragment
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.vh.record.ImageCardVH
import com.ralrarix.motorfans.modules.global.vh.record.TextCardVH
import com.ralrarix.motorfans.modules.global.vh.record.VideoCardVH
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentUsedCarVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2
import com.ralrarix.motorfans.modules.global.widget.FeedRedPacketVO2
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity
import com.ralrarix.motorfans.modules.global.widget.reprint.ReprintContentVO2
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBriefEntity
import com.ralrarix.motorfans.modules.mine.bio.fragment.adapter.PersonalRecordsDataSet
import com.ralrarix.motorfans.modules.mine.bio.widget.PersonFeedMomentItemInteract
import com.ralrarix.motorfans.modules.mine.bio.widget.PersonFeedMomentVHCreator
import com.ralrarix.motorfans.modules.mine.bio.widget.PersonFeedMomentVoImpl
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVH2
import com.ralrarix.motorfans.modules.mine.record.bean.ImageVOImpl
import com.ralrarix.motorfans.modules.mine.record.bean.TextVOImpl
import com.ralrarix.motorfans.modules.mine.record.bean.VideoVOImpl
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity
import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneFeedUsersVO2
import com.ralrarix.motorfans.modules.zone.manage.vovh.UserZoneTopManagerAuthorVO2
import com.ralrarix.motorfans.ui.widget.rv.sticky.StickyDecorationV2
import com.ralrarix.motorfans.util.IntentUtil
import com.ralrarix.motorfans.view.FollowStatusView
import kotlinx.android.synthetic.main.fragment_moment_person.*
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class PersonMomentFragment : BaseUserBioFragment(){

    companion object {
        /**
         * Although named for a uid, this key holds the whole serialized UserBriefEntity, and
         * getIntentInfo must read it back with the same key.
         */
        private const val uidArgKey = "uid"

        /**
         * Puts the entity in the fragment arguments so it survives recreation; it is only read
         * back later, by getIntentInfo during initView.
         */
        fun newInstance(userEntity: UserBriefEntity): PersonMomentFragment {
            return PersonMomentFragment().apply {
                Bundle().let {
                    it.putSerializable(uidArgKey, userEntity)
                    arguments = it
                }
            }
        }
    }

    /**
     * Created in setupAdapter and null until then, so the safe call in initListener attaches the
     * load-more listener only once setupAdapter has run.
     */
    private var loadMoreSupport: LoadMoreSupport? = null


    /**
     * Created lazily on the first showInputDialog call and reused afterwards.
     */
    private var commentDialog: CommentDialogFragment? = null

    /**
     * Profile owner read from the arguments; compared with the logged-in uid to turn off click
     * reporting and the report action on the user's own profile.
     */
    private var userBrief: UserBriefEntity? = null
    /**
     * Stays null when the profile is the logged-in user's own, because initPresenter returns
     * before creating it; every use goes through a safe call.
     */
    private var ctrPresenter : RecyclerViewCtrPresenter? = null

    /**
     * Single backing list for all rows; setupAdapter registers a view-holder creator for each item
     * class stored here.
     */
    private val pandoraDataSet = PandoraWrapperRvDataSet<DataSet.Data<*,*>>(
        Pandora.wrapper()
        )
    /**
     * Facade over pandoraDataSet that appends loaded moments and answers per-position date
     * questions: whether a row shows its date, its year, month and day, and whether a section
     * divider is drawn.
     */
    private val recordsDataSet = PersonalRecordsDataSet(pandoraDataSet)
    /**
     * Collects the subscriptions from loadData and toggleCollect so onDestroyView can dispose them
     * together.
     */
    private val disposables = RxDisposableHelper()

    /**
     * Must run after getIntentInfo, since the self check reads userBrief; when userBrief is null
     * the check is skipped and the presenter is still created.
     */
    override fun initPresenter(){
        userBrief?.let {
            if (it.userId== IUserInfoHolder.userInfo.uid){
                return
            }
        }
        // The listener turns the visible position range into reportable items; the two string
        // codes are passed through unchanged.
        ctrPresenter = RecyclerViewCtrPresenter(recycler_view, object : CtrCatchListener {
            override fun transPosToCtrData(recyclerView: RecyclerView, firstPos: Int, lastPos: Int): MutableList<CtrData>? {
                // The whole window is dropped, returning null, when the last visible position is
                // not below the item count. Example: with 20 items, a range of 15..20 returns
                // null, while 15..19 yields the CtrData items among those five positions.
                if (lastPos < pandoraDataSet.getCount()) {
                    val result = ArrayList<CtrData>()
                    for (pos in firstPos..lastPos) {
                        val data = pandoraDataSet.getDataByIndex(pos)
                        // Rows that do not implement CtrData, such as year sections, are skipped.
                        if (ctrPresenter != null && data is CtrData) {
                            result.add(data)
                        }
                    }
                    return result
                }
                return null
            }
        } ,"P_50126", "A_50126001671")
    }

    override fun getRecyclerView(): RecyclerView = recycler_view


    /**
     * Order matters: the arguments must be read before the self check in initPresenter, and
     * setupAdapter must create the adapter and loadMoreSupport before they are used.
     */
    override fun initView() {
        getIntentInfo()
        setupAdapter()
        initPresenter()
    }

    override fun initListener() {
        // Each load-more request calls loadData, which fetches whatever page the counter currently
        // holds.
        loadMoreSupport?.setOnLoadMoreListener(object :LoadMoreSupport.OnLoadMoreListener{
            override fun onLoadMore() {
                loadData()
            }
        })
    }

    override fun initData() { }

    override fun getIntentInfo() {
        // Yields null when the arguments or the entry are missing. Callers then fall back to uid 0
        // for requests and treat the profile as someone else's in the more menu.
        userBrief = arguments?.getSerializable(uidArgKey) as UserBriefEntity?
    }


    override fun setContentViewId(): Int {
        return R.layout.fragment_moment_person
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here cancels outstanding requests so their callbacks do not reach the
        // destroyed views.
        disposables.dispose()
    }

    /**
     * Loading is deferred until the fragment is first shown to the user, rather than done in
     * initData.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        loadData()
    }


    /**
     * Marked deprecated but still reached from the reply callbacks below once the login and mobile
     * checks pass. The publish handler requires non-blank trimmed text and shows a toast
     * otherwise, then clears the text and closes the dialog.
     */
    @Deprecated(message = "暂时没这功能")
    fun showInputDialog(hintInfo:String, realityId:String?, sourceId:String?, vo:FeedMomentActionVO2) {
        if (commentDialog == null) {
            commentDialog = CommentDialogFragment.instance(true)
        }
        commentDialog?.apply {
            setOnPublishClickedListener(object : OnSingleClickListener() {

                override fun onClicked(v: View) {
                    val commentText = text?.trim()

                    if (TextUtils.isEmpty(commentText)) {
                        CenterToast.showToast("请输入评论内容")
                        return
                    }
                    setText("")
                    dismiss()

                }
            })
            setHint(hintInfo)
        }?.also { dialog ->
           activity?.also {
               it.supportFragmentManager?.let { fm->
                   dialog.show(fm, "replayDialog")
               }
           }
        }
    }

    /**
     * Registers one creator per item class, so the data set can pick a view holder by the runtime
     * class of each element.
     */
    private fun setupAdapter() {

        var adapter = RvAdapter2(pandoraDataSet)
        // Binds the adapter to the underlying data set so that data-set notifications reach it.
        Pandora.bind2RecyclerViewAdapter(pandoraDataSet.getDataSet(), adapter)

        // Besides the interaction factory, the moment creator receives
        // recordsDataSet::shouldDisplayTime, the same per-position rule that the timeline
        // decoration and the sticky header use.
        pandoraDataSet.registerDVRelation(
            PersonFeedMomentVoImpl::class.java,
            PersonFeedMomentVHCreator(
                {object :PersonFeedMomentItemInteract(){

                    /**
                     * Set through injectBean and read in navigate2Detail, which reports a click
                     * for the row's bean.
                     */
                    private var boundBean: BaseFeedMomentVO2? = null

                    override fun injectBean(bean: BaseFeedMomentVO2?) {
                        boundBean = bean
                    }

                    override fun onWhiteSpaceClicked(vo: FeedMomentImageVO2) {
                        navigate2Detail(vo.momentId, vo.type)
                    }

                    override fun onActionShareClicked(vo: FeedMomentActionVO2) {
                        super<PersonFeedMomentItemInteract>.onActionShareClicked(vo)
                    }

                    /**
                     * Only the Impl subtype carries the IndexDTO needed to build the more menu;
                     * any other value does nothing.
                     */
                    override fun onZoneMomentMoreClicked(vo:BaseFeedMomentVO2?) {
                        if (vo is BaseFeedMomentVO2.Impl) {
                            showMoreMenu(vo.dto)
                        }
                    }

                    /**
                     * The follow button is always hidden on rows in this list.
                     */
                    override fun delegateFollowFunc(followStatusView: FollowStatusView, vo: FeedMomentAuthorVO2) {
                        gone(followStatusView)
                    }

                    override fun onRedPacketClicked(vo:FeedRedPacketVO2) {
                        super<PersonFeedMomentItemInteract>.onRedPacketClicked(vo)
                    }

                    /**
                     * Moments without video info are ignored instead of opening the video list.
                     */
                    override fun navigate2MiniVideoList(mData:FeedMomentVideoVO2) {
                        if (mData.vodInfoEntity != null) {
                            MiniVideoListActivity.startActivity(context, mData.momentId, false, mData.getMiniMomentVoImpl())
                        }
                    }

                    override fun onFeedMomentCircleItemClick(momentId: String, vo: FeedMomentCircleVO2) {
                        ShortTopicDetailActivity.newInstance(context,vo.idStr, vo.type)
                    }

                    /**
                     * Records a tracking event, then reports a click-through for the bound bean
                     * when the profile is not the user's own and the bean is CtrData, then opens
                     * the detail page for the id and type.
                     */
                    override fun navigate2Detail(id: String, type: String) {
                        MotorLogManager.track(
                            "A_501260364",
                            Pair.create("userid", "${userBrief?.userId}"),
                            Pair.create("type", "动态"),
                            Pair.create("id", id)
                        )

                        // A null userBrief counts as not self, so the bean is still reported
                        // whenever a presenter exists.
                        boundBean?.let { bean ->
                            val isSelf = userBrief?.let {
                                it.userId == IUserInfoHolder.userInfo.uid
                            } ?: false
                            bean.takeUnless { isSelf }?.let { item ->
                                if (item is CtrData) {
                                    ctrPresenter?.ctrItemClick(item)
                                }
                            }
                        }

                        IntentUtil.toIntent(context, id, type)
                    }

                    override fun navigate2Detail(mData: FeedMomentVideoVO2) {
                        navigate2Detail(mData.momentId, mData.type)
                    }

                    override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
                        // The activity is null if the context does not resolve to one, and it is
                        // passed on unchanged.
                        val activity: Activity? = ApplicationContext.getActivityContext(context)
                        ImagePreviewActivity.newInstance(activity, vo.allImagesDto, index, false, view)
                    }

                    override fun onFollowStatusChange(vo: FeedMomentAuthorVO2) {}

                    override fun onPraiseClick(vo: FeedMomentActionVO2) {}

                    override fun onUserFieldClick(uid: String) {}

                    override fun onZoneMomentMoreClicked(vo: ZoneFeedUsersVO2) {}

                    override fun trackLinkClicked(id: String, type: String, momentId: String) {

                    }


                    /**
                     * The reply dialog opens only after the chain passes both checks in order:
                     * first logged in, then a bound mobile number for publishing comments.
                     */
                    override fun requestAddMomentReply(vo: FeedMomentActionVO2) {
                        ApplicationContext.getActivityContext(context)?.also {
                            CheckableJobs.getInstance()
                                    .next(HasLoginCheckJob(it,true))
                                    .next(MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT,it))
                                    .onAllCheckLegal(object :CheckableJobs.OnAllCheckLegalListener{
                                        override fun onAllCheckLegal() {
                                            showInputDialog("评论一下…",null,null,vo)
                                        }
                                    })
                                    .start()
                        }
                    }

                    /**
                     * Same check chain as requestAddMomentReply; the hint is prefixed with the
                     * replied-to name, and the item's realityId and sourceId are passed along.
                     */
                    override fun requestReplyComment(item: FeedMomentActionItemVO2, vo: FeedMomentActionVO2) {

                        ApplicationContext.getActivityContext(context)?.also {
                            CheckableJobs.getInstance()
                                    .next(HasLoginCheckJob(it,true))
                                    .next(MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT,it))
                                    .onAllCheckLegal(object : CheckableJobs.OnAllCheckLegalListener{
                                        override fun onAllCheckLegal() {
                                            showInputDialog("回复:"+item.name,item.realityId,item.sourceId,vo)
                                        }

                                    })
                                    .start()
                        }
                    }

                    override fun track(tag: String, momentId: String, realityId: String, type: String) {

                    }

                    override fun viewAllReply(vo: FeedMomentActionVO2) {
                        super<PersonFeedMomentItemInteract>.viewAllReply(vo)
                    }

                    override fun injectVo(vo: BaseFeedMomentVO2) {
                        super<PersonFeedMomentItemInteract>.injectVo(vo)
                    }

                    override fun navigate2Zone(vo: FeedMomentAuthorVO2) {
                        super<PersonFeedMomentItemInteract>.navigate2Zone(vo)
                    }

                    override fun onClickUsedCar(vo: FeedMomentUsedCarVO2) {
                        super<PersonFeedMomentItemInteract>.onClickUsedCar(vo)
                    }

                    override fun navigate2RelatedEssay(vo: ReprintContentVO2) {
                        super<PersonFeedMomentItemInteract>.navigate2RelatedEssay(vo)
                    }

                    override fun kitemtoprun(vo: UserZoneTopManagerAuthorVO2) {
                        super<PersonFeedMomentItemInteract>.kitemtoprun(vo)
                    }

                    override fun kitemup(vo: UserZoneTopManagerAuthorVO2) {
                        super<PersonFeedMomentItemInteract>.kitemup(vo)
                    }

                    override fun kitelogo(vo: UserZoneTopManagerAuthorVO2) {
                        super<PersonFeedMomentItemInteract>.kitelogo(vo)
                    }

                }}, recordsDataSet::shouldDisplayTime)
        )

        // Year section rows; their creator gets no interaction callback.
        pandoraDataSet.registerDVRelation(
            PersonalRecordsDataSet.YearSectionVOImpl::class.java,
            YearSectionCardVH2.Creator2(null)
        )

        // The text, video and image record cards all open the detail page by id and type and
        // ignore the position argument.
        pandoraDataSet.registerDVRelation(
            TextVOImpl::class.java,
            TextCardVH.Creator(object : TextCardVH.ItemInteract {
                override fun navigate2Detail(i: Int, id: String, type: String) {
                    IntentUtil.toIntent(getContext(), id, type)
                }
            },null)
        )

        pandoraDataSet.registerDVRelation(
            VideoVOImpl::class.java,
            VideoCardVH.Creator(object : VideoCardVH.ItemInteract {
                override fun navigate2Detail(i: Int, id: String, type: String) {
                    IntentUtil.toIntent(getContext(), id, type)
                }
            },null)
        )

        pandoraDataSet.registerDVRelation(
            ImageVOImpl::class.java,
            ImageCardVH.Creator(object : ImageCardVH.ItemInteract {
                override fun navigate2Detail(i: Int, id: String, type: String) {
                    IntentUtil.toIntent(getContext(), id, type)
                }
            },null)
        )

        val rv = recycler_view


        // The raw adapter is wrapped in a HeaderFooterAdapter for the load-more footer. The
        // RecyclerView must therefore use loadMoreSupport's adapter, not the raw one.
        loadMoreSupport = LoadMoreSupport.attachedTo(rv).withAdapter(HeaderFooterAdapter(adapter))
        rv.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = loadMoreSupport?.adapter
            // LineDecor draws the left timeline and the date labels for rows tagged with
            // R.id.time_line.
            it.addItemDecoration(LineDecor(it.context,recordsDataSet))
            // Item animations are turned off, so the per-page notifyChanged redraws rows without
            // change animations.
            it.itemAnimator = null
            // A divider is drawn only where the records data set allows a section divider; all
            // other positions are ignored.
            it.addItemDecoration(Divider.generalRvDividerPlus(context, 1, R.drawable.listview_divider_left_55_right15, object : Divider.IgnoreDelegate{
                override fun isIgnore(childAdapterPosition: Int): Boolean {
                    // 如果是不显示的，就是忽略
                    return !recordsDataSet.shouldSectionDivider(childAdapterPosition)
                }
            }))
        }
        val reuse = sticky_header_container
        // When the sticky header binds to a position, it shows that item's month, day and year.
        // %02d pads to two digits, so month 3 becomes 03. Any failure while looking up the date is
        // printed, and the header keeps its previous text.
        reuse.setOnStickyListener { data -> try {
            val itemYearMonthDay = (recordsDataSet.getItemYearMonthDay(data))
            sticky_tv_month.text = String.format("%02d", itemYearMonthDay.month)
            sticky_tv_day.text = String.format("%02d", itemYearMonthDay.day)
            sticky_tv_year.text = "${itemYearMonthDay.year}"

        }catch (e:Exception){
            e.printStackTrace()
        }}
        // Only positions that show their date get a sticky header, matching the rows where
        // LineDecor draws the date.
        rv.addItemDecoration(object :StickyDecorationV2(reuse){
            override fun needStickyForPosition(position: Int): Boolean {
                return recordsDataSet.shouldDisplayTime(position)
            }
        })
    }


    /**
     * Next page to request, starting at 1. It advances only after a non-empty successful page, so
     * retries refetch the same page.
     */
    private var page:Int = 1
    private fun loadData(){
        // Requests 20 moments per page for the profile's user id, or 0 when no user was passed, on
        // the IO scheduler.
        val disposable = ForumApi.Factory.getApi()
                .getUserMomentList(userBrief?.userId?:0,page,20,"1")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<IndexDTO>>(){
                    override fun onStart() {
                        super.onStart()
                        // Only the first page uses the full-screen loading state; later pages rely
                        // on the load-more footer.
                        if (page==1){
                            showLoadingView()
                        }
                    }

                    override fun onSuccess(data: List<IndexDTO>?) {
                        super.onSuccess(data)
                        // A null or empty page means there is no data on page 1, or the end of the
                        // list on later pages.
                        if (data.isNullOrEmpty()){
                            if (page==1){
                                showEmptyView()
                            }else{
                                loadMoreSupport?.setNoMore()
                            }
                        }else{

                            // Additions are batched in a transaction that ends silently, followed
                            // by one explicit notifyChanged, so the list refreshes once per page.
                            pandoraDataSet.startTransaction()
                            recordsDataSet.addData(
                                data.mapNotNull {
                                    // Only moment_detail entries become rows, each with
                                    // essenceStatus reset to 0 first; other types are dropped. A
                                    // page whose entries are all dropped still counts as loaded,
                                    // so the page number advances.
                                    when (it.type) {
                                        "moment_detail" -> {
                                            it.essenceStatus = 0
                                            PersonFeedMomentVoImpl(it)
                                        }
                                        else -> null
                                    }
                                }
                            )
                            pandoraDataSet.endTransactionSilently()
                            pandoraDataSet.notifyChanged()

                            // Page 1 clears the state view; later pages close the load-more
                            // footer.
                            if (page==1){
                                dismissStateView()
                            }else{
                                loadMoreSupport?.endLoadMore()
                            }
                            page ++
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // Failure on page 1 shows a full-screen error, and on later pages it shows
                        // the footer error. Both retry with the unchanged page number.
                        if (page==1){
                            showErrorView(object : StateView.OnRetryClickListener{
                                override fun onRetryClick() {
                                    loadData()
                                }
                            })
                        }else{
                            loadMoreSupport?.showError(object : LoadMoreLayout.OnRetryClickListener{
                                override fun onRetryClick() {
                                    loadData()
                                }
                            })
                        }
                    }
                })
        // Registered so that onDestroyView cancels it.
        disposables.addDisposable(disposable)
    }


    /**
     * Builds the share sheet with a collect toggle and adds the report entry only when the profile
     * is not the user's own; a null userBrief counts as someone else's.
     */
    private fun showMoreMenu(dto: IndexDTO) {
        activity?.let {
            More.of(buildShareConfig(dto),null).apply {
                addAction(collectAction(dto))
                val notSelf = userBrief?.let { user ->
                    user.userId != IUserInfoHolder.userInfo.uid
                }?:true
                if (notSelf) {
                    addAction(reportAction(dto))
                }
            }.show(it)
        }
    }



    private fun reportAction(dto: IndexDTO): More.ActionConfig? {
        // Returns null when the moment's author is the logged-in user, so there is nothing to
        // report even if the profile check passed.
        return if(dto.userInfo.autherid == IUserInfoHolder.userInfo.uid) null else More.ActionConfig(
                R.drawable.icon_moment_report,
                "举报",
                object : More.ActionClickListener {
                    override fun onClick() {

                        context?.also {
                            try {
                                // Logged-in users open the report form for this moment with the
                                // author's id and name; others are sent to login. Exceptions
                                // thrown while starting either screen are swallowed.
                                if (Utility.checkHasLogin()) {
                                    CommitActivity.newInstance(
                                            it,
                                            ReportParam(
                                                    dto.id,
                                                    "essay_detail",
                                                    dto.userInfo.autherid.toString(),
                                                    dto.userInfo.auther,
                                                    1
                                            ))
                                } else {
                                    Utility.startLogin(context)
                                }
                            } catch (ignore: Exception) {
                            }

                        }
                    }
                })
    }

    /**
     * One listener serves both labels and flips the current state: it sends 1 when collectStatus
     * is 0 and 0 for any other value. Example: collectStatus 0 shows the uncollected icon, and a
     * click requests state 1.
     */
    private fun collectAction(dto: IndexDTO): More.ActionConfig? {
        val toggle = object : More.ActionClickListener {
            override fun onClick() {

                // Logged-out users are sent to login, and no request is made.
                if (!Utility.checkHasLogin()) {
                    Utility.startLogin(context)
                    return
                }

                toggleCollect(
                        dto,
                        if (dto.collectStatus == 0) {
                            1
                        } else {
                            0
                        },
                        IUserInfoHolder.userInfo.uid,
                        dto.id
                )
            }
        }
        // The label is fixed when the menu is built, so the result of a successful toggle shows on
        // the next menu.
        return if (dto.collectStatus == 1) More.ActionConfig(
                R.drawable.icon_moment_collected,
                "已收藏",
                toggle
        ) else More.ActionConfig(
                R.drawable.icon_moment_uncollected,
                "收藏",
                toggle
        )
    }

    /**
     * @param collectState 1 to collect, otherwise cancel the collection
     */
    private fun toggleCollect(dto: IndexDTO, @AppApi.CollectState collectState: Int, uid: Int, id: Int) {

        // A negative state, uid or id skips the request without any message.
        if (collectState < 0 || uid < 0 || id < 0) {
            return
        }

        // Posts the favorite change on the IO scheduler, using the same essay_detail type as the
        // report form.
        val disposable = ApiManager.getApi().addFavorite(collectState,
                uid,
                "essay_detail",
                id)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : ZoneCheckRetrofitSubscriber<String>() {

                    // Failures only show a toast; dto.collectStatus is left unchanged.
                    override fun onFailure(e: RetrofitException?) {
                        if (collectState == 1){
                            CenterToast.showToast("收藏失败")
                        }else{
                            CenterToast.showToast("取消收藏失败")
                        }
                    }

                    // Keeps the parent's handling of zone forbid codes unchanged.
                    override fun onZoneForbidCode(code: Int, result: Result<String>?): Boolean {
                        return super.onZoneForbidCode(code, result)
                    }

                    // On success the dto is updated in place so the next more menu shows the new
                    // state; the row itself is not redrawn here.
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (collectState == 1){
                            dto.collectStatus = 1
                            CenterToast.showToast("收藏成功")
                        }else{
                            dto.collectStatus = 0
                            CenterToast.showToast("已取消收藏")
                        }
                    }


                    // Returns true for every result code.
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                })
        disposables.addDisposable(disposable)
    }


    /**
     * Builds the share content from the moment, with a fallback for each missing piece.
     */
    private fun buildShareConfig(dto: IndexDTO): More.ShareConfig {
        var avatar: String? = ConstantUtil.SHARE_LOGO_URL
        try {
            // Uses the first image's URL when there is one. A missing list or URL keeps the
            // default logo, and so does an empty list, because get(0) throws and the catch absorbs
            // it.
            avatar = dto.img?.get(0)?.imgUrl ?: avatar
        } catch (ignore: Exception) {
        }

        var title: String? = dto.content
        // Blank content falls back to a fixed share description.
        if (TextUtils.isEmpty(title)) {
            title = "这是我在示例App里发现的，只分享给你哦！"
        }

        // Logged-in users share under their own name, others under the moment's author name.
        var sharePlatformAutherName = if(Utility.checkHasLogin()){IUserInfoHolder.userInfo.username}else{dto.userInfo.auther}

        // An empty name, or the literal text null in any case, becomes empty so that it does not
        // appear in the title.
        if (TextUtils.isEmpty(sharePlatformAutherName) || sharePlatformAutherName.equals("null", ignoreCase = true)) {
            sharePlatformAutherName = ""
        }
        val shareTitle = "${sharePlatformAutherName}在摩友圈发现了新秘密"

        // The link is built from the moment id, and the type and id are passed along with the
        // texts and the image.
        return More.ShareConfig(
                shareTitle,
                title,
                avatar,
                "https://wap.share.example/circle-article/${dto.id}?share=true",
                dto.type,
                dto.id
        )
    }

    /**
     * Draws the vertical timeline on the left of tagged rows and, on rows that show a date, the
     * day and month labels set into a gap in that line. Both paints are built once in init and
     * reused for every draw.
     */
    class LineDecor(val context: Context,private val dataSetFacade: PersonalRecordsDataSet) :RecyclerView.ItemDecoration(){
        val paint:Paint

        private val textPaint:Paint
        init {
            paint = Paint()
            // The line paint is one toPx unit wide, in the divider color.
            paint.color = context.resources.getColor(R.color.colorDividerLine)
            paint.strokeWidth = toPx(1,context).toFloat()
            textPaint = Paint().also {
                it.color = context.resources.getColor(R.color.th2)
                it.strokeWidth = toPx(1,context).toFloat()
                it.textSize = toPx(27,context).toFloat()
                // Loads the condensed font from assets, using the Builder API on Android O and
                // later and createFromAsset before that. Any failure leaves the paint's default
                // typeface.
                kotlin.run {
                    var fontTypeface :Typeface?
                    fontTypeface = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Typeface.Builder(context.assets, "fonts/condensed.ttf").build()
                        } else {
                            Typeface.create(Typeface.createFromAsset(context.assets, "fonts/condensed.ttf"), Typeface.NORMAL)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    if (fontTypeface != null) {
                        it.typeface = fontTypeface
                    }
                }

                it.isAntiAlias = true
            }
        }

        /**
         * Every length is converted with toPx on each draw. Rows without the R.id.time_line tag
         * are not drawn on. Tagged rows get a full-height line at x = dayMargin, except rows that
         * show their date.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView) {

            val childCount = parent.childCount

            val textSize27 = toPx(27, parent).toFloat()
            val textSize10 = toPx(10, parent).toFloat()
            val textSize3 = toPx(3, parent).toFloat()

            val textSize5 = toPx(5, parent).toFloat()

            val textSize7 = toPx(7, parent).toFloat()

            val dayMargin = toPx(24, parent).toFloat()

            for (i in 0 until childCount){
                c.save()
                val child = parent.getChildAt(i)

                if (child.getTag(R.id.time_line)!=null){
                    val childAt = parent.getChildAdapterPosition(child)

                    if (dataSetFacade.shouldDisplayTime(childAt)){
                        // A date row draws a short line from the top down to 10 units, leaves a
                        // gap for the text, and resumes at 27 + 10 + 3 = 40 units down to the
                        // bottom. In the same units the text baseline sits at 27 + 7 = 34, inside
                        // that gap.
                        c.drawLine(dayMargin,child.top.toFloat(),dayMargin,child.top.toFloat()+textSize10,paint)

                        val data = dataSetFacade.getItemYearMonthDay(childAt)
                        val monthText = String.format("%02d",data.month)
                        val dayText = String.format("%02d",data.day)

                        // The text starts 10 units left of the line; the day is drawn at size 27,
                        // then the month follows right after it at size 5 + 7 = 12.
                        var textX = dayMargin - textSize10
                        val textBaseLineY = child.top.toFloat()+textSize27+textSize7
                        // textSize is shared paint state that changes within each row, so it is
                        // set again before each drawText.
                        textPaint.textSize = textSize27
                        c.drawText(dayText,textX,textBaseLineY,textPaint)
                        textX+=textPaint.measureText(dayText)
                        textPaint.textSize = textSize5+textSize7
                        c.drawText(monthText,textX,textBaseLineY,textPaint)

                        c.drawLine(dayMargin,child.top.toFloat()+textSize27+textSize10+textSize3,dayMargin,child.bottom.toFloat(),paint)
                    }else{
                        c.drawLine(dayMargin,child.top.toFloat(),dayMargin,child.bottom.toFloat(),paint)
                    }
                }

                c.restore()
            }
        }


    }

}
