/*
 * Builds the recycler-view wiring for a feed, mapping each kind of feed item to a view-holder
 * creator. It also supplies the click, follow, praise, comment and tracking handlers those view
 * holders call back into. bindDVRelation registers every mapping on a DataSet once, and the
 * handlers it creates read shared fields (context, actionCallBack, feedItemInteract, ctrPresenter,
 * buryPointContext, fromFlag) at the moment they run. Clicks usually pass through onItemClicked,
 * which notifies the host callback, records a CTR click and sends a tracking event before the code
 * navigates. Network calls for praise, comment, follow and unfollow are collected in one
 * disposable helper that onDestroy releases, so onDestroy should be called when the host screen
 * goes away.
 */
package com.ralrarix.motorfans.modules.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.RxDisposableHelper;
import com.ralrarix.motorfans.ad.mob.vh.MobAdDvRelationV2;
import com.ralrarix.motorfans.ad.mtg.vh.MtgAdDvRelationV2;
import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.api.uic.AccountApi;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContext;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.data.ctr.CtrPresenter;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;
import com.ralrarix.motorfans.modules.global.CommentDialogFragment;
import com.ralrarix.motorfans.modules.global.hint.HintNotificationOpenHelper;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionItemVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2;
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemInteract;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcItemVO2;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcPageVO2;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVHCreator2;
import com.ralrarix.motorfans.modules.global.widget.rc.FeedRcVO2;
import com.ralrarix.motorfans.modules.home.recommend.CollectionHelper;
import com.ralrarix.motorfans.modules.home.vo.AdvertisingVoImpl;
import com.ralrarix.motorfans.modules.home.vo.IndexCollectionVoImpl;
import com.ralrarix.motorfans.modules.home.vo.IndexContentVoImpl;
import com.ralrarix.motorfans.modules.home.vo.IndexImageVoImpl;
import com.ralrarix.motorfans.modules.home.vo.IndexVideoVoImpl;
import com.ralrarix.motorfans.modules.index.minivideo.IndexCollectionVH2;
import com.ralrarix.motorfans.modules.index.minivideo.IndexMiniVideoSubVO2;
import com.ralrarix.motorfans.modules.index.vh.ad.IndexAdvertisingVH2;
import com.ralrarix.motorfans.modules.index.vh.ad.IndexAdvertisingVO2;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVH2;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVH2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVO2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.SoftKeyboardManager;
import com.ralrarix.motorfans.view.FollowStatusView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Index所使用的recyclerview的VHCreator例表
 */
public class IndexDVPresenter implements IDVFeedManger {

    /**
     * Event-name constants passed to BuryPoint.transfer for tracking. The strings are what is
     * sent, not the field names; for example TRANSFER_TOPIC_USER_DETAIL sends
     * "transfer_follow_user_detail".
     */
    public @interface BP_INDEX_FEED {
        String TRANSFER_ACTION_ITEM = "transfer_action_item";
        String TRANSFER_COLLECTION_VIDEO = "transfer_collection_video";
        String TRANSFER_COLLECTION_USER = "transfer_collection_user";
        String TRANSFER_COLLECTION_TOPIC = "transfer_collection_topic";
        String TRANSFER_BOTTOMCAR_KEY = "transfer_bottomcar_key";
        String TRANSFER_ITEM_KEY = "index_feed_item_key";
        String TRANSFER_COLLECTION_KEY = "index_feed_collection_key";
        String TRANSFER_COLLECTION_CAR = "transfer_collection_car";
        String TRANSFER_FOLLOW_USER = "transfer_follow_user";
        String TRANSFER_UNFOLLOW_USER = "transfer_unfollow_user";
        String TRANSFER_BOTTOM_REPLY = "transfer_bottom_reply";
        String TRANSFER_BOTTOM_RECYCLERVIEW_REPLY = "transfer_bottom_recyclerview_reply";
        String TRANSFER_BOTTOM_PRAISE = "transfer_bottom_praise";
        String TRANSFER_IMG = "transfer_img";
        String TRANSFER_TOPIC_ADD_COMMENTS = "transfer_topic_add_comments";
        String TRANSFER_COLLECTION_SEARCH = "transfer_collection_search";
        String TRANSFER_TOPIC_USER_DETAIL = "transfer_follow_user_detail";
        String TRANSFER_CIRCLE_ITEM = "transfer_circle_item";
    }

    /**
     * 来源Flag
     */
    @IntDef({FROM_FLAG.FROM_HOME, FROM_FLAG.FROM_FOLLOW, FROM_FLAG.FROM_NEARBY,
            FROM_FLAG.FROM_SEARCH_ALL, FROM_FLAG.FROM_SEARCH_ESSAY, FROM_FLAG.FROM_CIRCLE,
            FROM_FLAG.FROM_CIRCLE_DETAIL, FROM_FLAG.FROM_MOTOR_DETAIL_RECOM})
    public @interface FROM_FLAG {
        // The constructor's from argument takes one of these values. In the shown code it decides
        // where the follow button may appear (home, nearby, circle, circle detail and motor-detail
        // recommendation, but not follow, search-all or search-essay) and whether unfollow is
        // tracked (circle detail only).
        int FROM_HOME = 0;
        int FROM_FOLLOW = 1;
        int FROM_NEARBY = 2;
        int FROM_SEARCH_ALL = 3;
        int FROM_SEARCH_ESSAY = 4;
        int FROM_CIRCLE = 5; // 圈子列表
        int FROM_CIRCLE_DETAIL = 6; // 圈子详情
        int FROM_MOTOR_DETAIL_RECOM = 7; // 车型详情,精彩文章
    }

    /**
     * Returned to collection view holders through delegateFollowEvent; stays null until
     * injectCollectionFollowEvent is called.
     */
    GroupEvent collectionFollowEvent;
    GroupEvent followEvent;
    private SoftKeyboardManager keyboardManager;
    /**
     * Every praise, comment, follow and unfollow request is added here so onDestroy can dispose
     * all of them together.
     */
    private final RxDisposableHelper disposableHelper = new RxDisposableHelper();

    /**
     * Created lazily on the first comment request and then reused for every later comment or reply
     * from this presenter.
     */
    private CommentDialogFragment commentDialog;

    private int replyType = 0;

    /**
     * Supplied by the host and used to show the comment dialog fragment.
     */
    private final FragmentManager fragmentManager;
    /**
     * Host callback for removals, link clicks, item clicks and "more" navigation; every use is
     * null-checked, so each of these events is silently dropped until addOnActionCallBack is
     * called.
     */
    private OnActionCallBack actionCallBack;
    /**
     * Target of the forwarding FeedRcItemInteract built in bindDVRelation; it is read on each
     * call, so it can be set before or after binding.
     */
    private FeedRcItemInteract feedItemInteract;
    private BuryPointContext buryPointContext;
    /**
     * One of the FROM_FLAG values, fixed at construction.
     */
    private int fromFlag;
    /**
     * Read when a collection view holder creator is built, so it must be injected before
     * bindDVRelation's collection creators are requested to take effect.
     */
    private boolean displayCollectionRightIcon;

    /**
     * Keeps the host context, source flag, tracking context and fragment manager; callbacks, the
     * CTR presenter and follow events are supplied later through the setter and inject methods.
     */
    public IndexDVPresenter(Context context, @FROM_FLAG int from, BuryPointContext buryPointContext, FragmentManager fragmentManager) {
        this.buryPointContext = buryPointContext;
        this.context = context;
        this.fromFlag = from;
        this.fragmentManager = fragmentManager;
    }


    /**
     * Because the registered feed handler looks this field up on each event, replacing it later
     * redirects subsequent events without rebinding.
     */
    public void setDelegateFeedRcItemInteract(FeedRcItemInteract interact) {
        this.feedItemInteract = interact;
    }

    /**
     * Registers one data-to-view-holder relation per item class on the given DataSet: feed
     * recommendation cards, two ad relations, advertising banners, content, video, moments,
     * collections and images. Video, collection and image relations pick among several creators by
     * a sub-type token computed from each item.
     */
    @Override
    public void bindDVRelation(DataSet dataSets) {
        // The handler here only forwards to feedItemInteract; with no delegate set, every feed
        // recommendation event is ignored.
        dataSets.registerDVRelation(FeedRcVO2.InFeedImpl.class, new FeedRcVHCreator2(new FeedRcItemInteract() {
            @Override
            public void changeDataInModule(FeedRcPageVO2 pageVO2, FeedRcVO2 rcVO2) {
                if (null != feedItemInteract) {
                    feedItemInteract.changeDataInModule(pageVO2, rcVO2);
                }
            }

            @Override
            public void changeDataInModule(FeedRcPageVO2 pageVO2) {
                if (null != feedItemInteract) {
                    feedItemInteract.changeDataInModule(pageVO2);
                }
            }

            @Override
            public void navigate2CircleDetail(FeedRcItemVO2 o) {
                if (null != feedItemInteract) {
                    feedItemInteract.navigate2CircleDetail(o);
                }
            }

            @Override
            public void onMoreClicked() {
                if (null != feedItemInteract) {
                    feedItemInteract.onMoreClicked();
                }
            }
        }));

        dataSets.registerDVRelation(new MtgAdDvRelationV2());
        dataSets.registerDVRelation(new MobAdDvRelationV2());


        // Banner clicks go through openAdvertising, which records the click and then opens the
        // banner's jump link.
        dataSets.registerDVRelation(AdvertisingVoImpl.class, new IndexAdvertisingVH2.Creator(adV2 -> openAdvertising(adV2)));

        // For content items, a detail click first runs onItemClicked (host callback, CTR,
        // tracking) and then navigates; a bottom-car click tracks with the car bean's id before
        // opening that bean.
        dataSets.registerDVRelation(IndexContentVoImpl.class, new IndexMainConentVH2.Creator(new IndexMainConentVH2.ItemInteract() {
            @Override
            public void navigate2Detail(IndexMainConentVO2 vo2) {
                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());

                IntentUtil.toIntentFowParadigm(context, vo2.getId(), vo2.getType(), vo2.getContextStr());
            }

            @Override
            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                trackBottomCarClick(id, type, bean.id);

                IntentUtil.toIntent(context, bean);
            }

            @Override
            public void onRemoveClickCallBack(String pullRefreshTime, String id, View view) {
                if (null != actionCallBack) {
                    actionCallBack.onItemRemoveClickCallBack(pullRefreshTime, id, view);
                }
            }

            @Override
            public void navigate2CircleDetail(TopicEntity entity) {
                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
            }

            @Override
            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                // Only sends the tracking event with the author id; this handler performs no
                // navigation itself.
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
            }
        }));

        // Video items have two layouts: bigOrSmall equal to "1" gives the main video holder, and
        // any other value, including null, gives the sub holder.
        dataSets.registerDVRelation(new DateVhMappingPool.DVRelation() {
            @Override
            public String subTypeToken(Object dataObj) {
                return subTypeOf((IndexVideoVoImpl) dataObj);
            }

            @Override
            public Class<IndexVideoVoImpl> getDataClz() {
                return IndexVideoVoImpl.class;
            }

            public String subTypeOf(IndexVideoVoImpl dataObj) {
                if ("1".equals(dataObj.bigOrSmall)) {
                    return "item_video_main";
                } else {
                    return "item_video_sub";
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String subType) {
                // Each case returns, so there is no fall-through; the "item_video_sub" case and
                // any unknown token both build the sub video creator.
                switch (subType) {
                    case "item_video_main":
                        return new IndexMainVideoVH2.Creator(new IndexMainVideoVH2.ItemInteract() {
                            @Override
                            public boolean needIntercept(MiniVideoView2 view, int cacheId, int pos) {
                                return false;
                            }

                            @Override
                            public void updateItemEvent(String id, String type, String lastScore) {

                            }

                            @Override
                            public void updateVideoClickEvent(String id, String type) {

                            }

                            @Override
                            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
                            }

                            @Override
                            public boolean isFrontend() {
                                return false;
                            }

                            @Override
                            public void notifyVideoPlaying(int pos, IndexMainVideoVO2 iVo, MiniVideoView2 view) {
                            }

                            @Override
                            public void notifyVideoStop(int pos, IndexMainVideoVO2 iVo, MiniVideoView2 view) {
                            }

                            @Override
                            public void requestPlay(int pos, IndexMainVideoVO2 iVo, int progress) {
                                // Requesting playback counts as a click for CTR but sends no
                                // tracking event and calls no host callback.
                                updateCtrClickTimes(iVo.getId(), iVo.getType());
                            }

                            @Override
                            public void navigate2Detail(IndexMainVideoVO2 vo2) {
                                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());
                                // 3: 小视频
                                if (3 == vo2.getVideoCategory()) {
                                    // A video category of 3 opens the mini-video list, seeded with
                                    // the item converted by BeanUtil, with the id as a string.
                                    MiniVideoListActivity.startActivity(context,
                                            vo2.getId() + "", false, BeanUtil.revertIndexMainVideoVO2ToDyMiniMomentVoImpl(vo2));
                                } else {
                                    // Integer.valueOf requires the id to be a numeric string; a
                                    // non-numeric id throws NumberFormatException here.
                                    DetailActivity2.newInstance(context, Integer.valueOf(vo2.getId()), vo2.getType());
                                }
                            }

                            @Override
                            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                                trackBottomCarClick(id, type, bean.id);

                                IntentUtil.toIntent(context, bean);
                            }

                            @Override
                            public void onRemoveClickCallBack(String pullRefreshtime, String id, View view) {
                                if (null != actionCallBack) {
                                    actionCallBack.onItemRemoveClickCallBack(pullRefreshtime, id, view);
                                }
                            }

                            @Override
                            public void navigate2CircleDetail(TopicEntity entity) {
                                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
                            }
                        });
                    case "item_video_sub":
                    default:
                        return new IndexSubVideoVH2.Creator(new IndexSubVideoVH2.ItemInteract() {
                            @Override
                            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
                            }

                            @Override
                            public void navigate2Detail(IndexSubVideoVO2 vo2) {
                                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());
                                // 3: 小视频
                                if (3 == vo2.getVideoCategory()) {
                                    MiniVideoListActivity.startActivity(context,
                                            vo2.getId() + "", false, BeanUtil.revertIndexSubVideoVO2ToDyMiniMomentVoImpl(vo2));
                                } else {
                                    // Unlike the main video holder, the sub holder's non-mini
                                    // videos go through toIntentFowParadigm with the context
                                    // string instead of DetailActivity2.
                                    IntentUtil.toIntentFowParadigm(context, vo2.getId() + "", vo2.getType(), vo2.getContextStr());
                                }
                            }

                            @Override
                            public void updateVideoClickEvent(String id, String type) {
                                // Sub video clicks are logged straight to MotorLogManager with the
                                // item id and type, separately from the bury-point tracking used
                                // elsewhere.
                                MotorLogManager.track("A_100290440",
                                        new Pair<String, String>("id", id),
                                        new Pair<String, String>("type", type));
                            }


                            @Override
                            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                                trackBottomCarClick(id, type, bean.id);

                                IntentUtil.toIntent(context, bean);
                            }

                            @Override
                            public void onRemoveClickCallBack(String pullRefreshtime, String id, View view) {
                                if (null != actionCallBack) {
                                    actionCallBack.onItemRemoveClickCallBack(pullRefreshtime, id, view);
                                }
                            }

                            @Override
                            public void navigate2CircleDetail(TopicEntity entity) {
                                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
                            }
                        });
                }
            }

            @Override
            public int one2N() {
                // Returns 2, the number of video creators this relation distinguishes: main and
                // sub.
                return 2;
            }
        });


        // Moment items share one creator whose handler covers tracking, follow-button visibility,
        // praise, comments, replies, circle links and image preview.
        dataSets.registerDVRelation(BaseFeedMomentVO2.Impl.class, new BaseFeedMomentVHCreator(new BaseFeedMomentItemInteract() {
            @Override
            public void track(String from, String asset, String floor, String type) {
                // Only two sources are tracked: "tv_reply_count" sends the moment id as both
                // momentId and id, and "tv_moment_item" also sends floor as replyid; any other
                // from value sends nothing.
                if ("tv_reply_count".equals(from)) {
                    buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_BOTTOM_REPLY), new Pair[]{Pair.create("momentId", asset), Pair.create("id", asset), Pair.create("type", type)});
                } else if ("tv_moment_item".equals(from)) {
                    buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_ACTION_ITEM), new Pair[]{Pair.create("replyid", floor), Pair.create("momentId", asset), Pair.create("type", type), Pair.create("id", asset)});
                }
            }

            @Override
            public void delegateFollowFunc(FollowStatusView followStatusView, FeedMomentAuthorVO2 authorVO) {
                // The follow button is shown only when all three checks pass: the source is one of
                // five flags, the author is not the logged-in user, and the author's followType is
                // 2 or the follow state was changed by hand. For example, an item from FROM_FOLLOW
                // (1) always hides the button.
                int fromFlagVisible = fromFlag == FROM_FLAG.FROM_HOME ||
                        fromFlag == FROM_FLAG.FROM_MOTOR_DETAIL_RECOM ||
                        fromFlag == FROM_FLAG.FROM_CIRCLE_DETAIL ||
                        fromFlag == FROM_FLAG.FROM_NEARBY ||
                        fromFlag == FROM_FLAG.FROM_CIRCLE ?
                        View.VISIBLE : View.GONE;

                // Compares the author id to the current user's uid so users never see a follow
                // button on their own moments.
                int selfVisible = authorVO.getAuthorEntity().autherid == IUserInfoHolder.userInfo.getUid() ? View.GONE : View.VISIBLE;
                // hasManualChangedFollow keeps the button visible after the user has toggled
                // follow, even if followType is no longer 2.
                int followVisible = authorVO.getAuthorEntity().followType == 2 || authorVO.getAuthorEntity().hasManualChangedFollow ? View.VISIBLE : View.GONE;
                //仅在首页、附近、圈子、圈子详情、车型详情推荐中,对未关注的他人显示关注按钮
                int result = fromFlagVisible == View.VISIBLE && selfVisible == View.VISIBLE && followVisible == View.VISIBLE
                        ? View.VISIBLE : View.GONE;
                followStatusView.setVisibility(result);
            }

            @Override
            public void trackLinkClicked(String verb, String objectId, String type) {
                if (null != actionCallBack) {
                    actionCallBack.onMomentLinkClickCallBack(verb, objectId, type);
                }
            }

            @Override
            public void navigate2MiniVideoList(FeedMomentVideoVO2 vo2) {
                // Without video info there is nothing to play, so the handler returns before
                // recording a CTR click or opening the list.
                if (null == vo2.getVodInfoEntity()) {
                    return;
                }

                updateCtrClickTimes(vo2.getMomentId(), vo2.getType());

                MiniVideoListActivity.startActivity(context, vo2.getMomentId(), false, vo2.getMiniMomentVoImpl());
            }

            @Override
            public void navigate2Detail(FeedMomentVideoVO2 vo2) {
                navigate2Detail(vo2.getMomentId(), vo2.getType());
            }

            @Override
            public void onFollowStatusChange(FeedMomentAuthorVO2 authorVO2) {
                // If no Activity is found for context, nothing happens; login must also be
                // present, and when it is not, the login screen is opened and the follow action is
                // dropped rather than resumed.
                Activity activity = ApplicationContext.getActivityContext(context);
                if (null == activity) return;

                // The CTR click is recorded only for logged-in users, before the follow or
                // unfollow request is started.
                if (Utility.checkHasLogin()) {
                    updateCtrClickTimes(authorVO2.getMomentId(), authorVO2.getType());
                } else {
                    Utility.startLogin(activity);
                    return;
                }

                try {
                    // followType 0 or 1 asks for confirmation and then unfollows, 2 follows at
                    // once, and any other value does nothing. Exceptions, such as a missing author
                    // entity, are caught and printed so the click cannot crash the list.
                    switch (authorVO2.getAuthorEntity().followType) {
                        case 0:
                        case 1:
                            showUnfollowDialog(authorVO2.getAuthorEntity().autherid);
                            break;
                        case 2:
                            followUser(authorVO2.getAuthorEntity().autherid);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPraiseClick(FeedMomentActionVO2 vo2) {
                // Tracking and the CTR click happen before the login check, so a logged-out tap is
                // still counted before the login screen opens.
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_BOTTOM_PRAISE), new Pair[]{Pair.create("id", vo2.getMomentId()), Pair.create("type", vo2.getType()), Pair.create("momentid", vo2.getMomentId())});

                updateCtrClickTimes(vo2.getMomentId(), vo2.getType());

                Activity activity = ApplicationContext.getActivityContext(context);

                if (null == activity) return;

                // The praise request needs a logged-in uid; without one the user is sent to login
                // and the tap is not replayed.
                if (!IUserInfoHolder.userInfo.hasLogin()) {
                    Utility.startLogin(activity);
                    return;
                }
                //点赞或者取消点赞
                String type = vo2.getPraise() == 1 ? "cancel" : "collect";

                // Sends "cancel" when the item is already praised (praise == 1) and "collect"
                // otherwise; the type is captured so the success handler can set the matching
                // status.
                Disposable disposable = ForumApi.Factory.getApi().postPraise(IUserInfoHolder.userInfo.getUid(), type, vo2.getMomentId(), "essay_detail")
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<String>() {

                            @Override
                            public void onSuccess(String s) {
                                handlePraiseSuccess(s);
                            }

                            public void handlePraiseSuccess(String s) {
                                super.onSuccess(s);
                                // Status is updated only after the server succeeds, so a failed
                                // request leaves the button as it was, apart from the 603001 case
                                // below.
                                if (type.equals("cancel")) {
                                    //取消点赞
                                    vo2.updatePraiseStatus(0);
                                } else {
                                    vo2.updatePraiseStatus(1);
                                }
                            }

                            @Override
                            protected void onFailureCode(int code, Result result) {
                                super.onFailureCode(code, result);
                                // For failure code 603001 the server's message is shown and the
                                // item is marked praised (status 1).
                                if (code == 603001) {
                                    OrangeToast.showToast(result.msg);
                                    vo2.updatePraiseStatus(1);
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException e) {

                            }
                        });
                // Held so onDestroy can dispose it if the screen goes away while the request is in
                // flight.
                disposableHelper.addDisposable(disposable);
            }

            @Override
            public void onUserFieldClick(String touristId) {
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", touristId)});
            }

            @Override
            public void requestAddMomentReply(FeedMomentActionVO2 vo2) {
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_ADD_COMMENTS), new Pair[]{Pair.create("id", vo2.getMomentId()), Pair.create("momentid", vo2.getMomentId()), Pair.create("type", vo2.getType())});

                Activity activity = ApplicationContext.getActivityContext(context);
                if (null == activity) return;

                CheckableJobs checkableJobs = CheckableJobs.getInstance();
                // The checks run in order, login first and then the mobile-number check for
                // publishing comments; the dialog opens only if all of them pass.
                checkableJobs.next(new HasLoginCheckJob(activity, true))
                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, activity))
                        .onAllCheckLegal(() -> requestComment(vo2))
                        .start();
            }

            private void requestComment(FeedMomentActionVO2 vo2) {
                // A top-level comment passes null reality and source ids, so postComment sends
                // neither field.
                showCommentDialog("给点想法...", null, null, vo2);
            }

            @Override
            public void requestReplyComment(FeedMomentActionItemVO2 replyItemVO2, FeedMomentActionVO2 actionVO2) {
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_BOTTOM_RECYCLERVIEW_REPLY), new Pair[]{Pair.create("id", actionVO2.getMomentId()), Pair.create("type", actionVO2.getType())});

                Activity activity = ApplicationContext.getActivityContext(context);
                if (null == activity) return;

                CheckableJobs checkableJobs = CheckableJobs.getInstance();
                checkableJobs.next(new HasLoginCheckJob(activity, true))
                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_PUBLISH_COMMENT, activity))
                        .onAllCheckLegal(() -> requestReply(replyItemVO2, actionVO2))
                        .start();
            }

            private void requestReply(FeedMomentActionItemVO2 replyItemVO2, FeedMomentActionVO2 actionVO2) {
                // A reply uses the replied-to item's name in the hint and carries its reality and
                // source ids, which postComment sends as realityid and sourceid.
                showCommentDialog("回复:" + replyItemVO2.getName(), replyItemVO2.getRealityId(), replyItemVO2.getSourceId(), actionVO2);
            }

            @Override
            public void onFeedMomentCircleItemClick(String momentId, AnyLabelVO2 vo2) {
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_CIRCLE_ITEM), new Pair[]{Pair.create("id", vo2.getIdStr()), Pair.create("momentid", momentId)});

                // Opens the circle detail with the label's id string and type after tracking the
                // label id together with the moment id.
                ShortTopicDetailActivity.Companion.newInstance(
                        context,
                        vo2.getIdStr(),
                        vo2.getType()
                );
            }

            @Override
            public void navigate2Detail(String id, String type) {
                // An empty string is passed as the context argument, so the host callback receives
                // "" for it.
                onItemClicked(id, type, "");

                IntentUtil.toIntent(context, id, type);
            }

            @Override
            public void onImageClicked(int pos, FeedMomentImageVO2 imageVO2, View view) {
                // Tracks the image tap, then opens the preview over all images of the moment,
                // starting at the tapped position.
                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_IMG), new Pair[]{Pair.create("id", imageVO2.getMomentId()), Pair.create("momentid", imageVO2.getMomentId()), Pair.create("type", imageVO2.getType())});

                //跳转预览
                ImagePreviewActivity.newInstance(ApplicationContext.getActivityContext(context), imageVO2.getAllImagesDto(), pos, false);
            }
        }, false, null));

        // Collection items use their CTR type as the sub-type token; "search_block" selects
        // creator style 1 and every other token style 0.
        dataSets.registerDVRelation(new DateVhMappingPool.DVRelation() {
            @Override
            public String subTypeToken(Object dataObj) {
                return subTypeOf((IndexCollectionVoImpl) dataObj);
            }

            @Override
            public Class<IndexCollectionVoImpl> getDataClz() {
                return IndexCollectionVoImpl.class;
            }

            public String subTypeOf(IndexCollectionVoImpl data) {
                return data.getCtrType();
            }

            @Override
            public ViewHolderCreator getVhCreator(String subType) {

                // A new handler is built for each creator request; each handler reads
                // actionCallBack and collectionFollowEvent when it is called, not when it is
                // built.
                IndexCollectionVH2.ItemInteract itemInteract =
                        new IndexCollectionVH2.ItemInteract() {
                            @Override
                            public void notifyUpdateCtrData(IndexMiniVideoSubVO2 indexMiniVideoSubVO2) {

                            }

                            @Override
                            public void notifyUpdateItemEvent(String id, String type) {
                                // A collection click is tracked by its type and also counted as a
                                // CTR click, without the host item callback that onItemClicked
                                // would send.
                                trackCollectionClick(id, type);

                                updateCtrClickTimes(id, type);
                            }

                            @Override
                            public void notifyCacheCtrData(List<IndexItemEntity> list) {
                            }

                            @Override
                            public void navigate2MoreCar(String carId) {
                                if (null != actionCallBack) actionCallBack.navigate2CarMore(carId);
                            }

                            @Override
                            public GroupEvent delegateFollowEvent() {
                                return collectionFollowEvent;
                            }

                            @Override
                            public void navigate2CollectionMore(String id, String type, String title) {
                                if (null != actionCallBack) actionCallBack.onCollectionMoreClick(id, type, title);
                            }

                        };

                if (TextUtils.equals(subType, "search_block")) {
                    return new IndexCollectionVH2.Creator(itemInteract, 1, displayCollectionRightIcon);
                }
                return new IndexCollectionVH2.Creator(itemInteract, 0, displayCollectionRightIcon);
            }

            @Override
            public int one2N() {
                // Returns 2, the number of collection creator styles: the "search_block" style and
                // the default style.
                return 2;
            }
        });


        dataSets.registerDVRelation(new DateVhMappingPool.DVRelation() {
            @Override
            public String subTypeToken(Object dataObj) {
                return subTypeOf((IndexImageVoImpl) dataObj);
            }

            @Override
            public Class<IndexImageVoImpl> getDataClz() {
                return IndexImageVoImpl.class;
            }

            public String subTypeOf(IndexImageVoImpl dataObj) {
                // Example: bigOrSmall "1" gives main whatever the image count; otherwise four
                // images give grid and two give sub. getImg must not be null when bigOrSmall is
                // not "1".
                if ("1".equals(dataObj.bigOrSmall)) {
                    return "item_pic_main";
                } else {
                    if (dataObj.getImg().size() >= 3) {
                        return "item_pic_grid";
                    } else {
                        return "item_pic_sub";
                    }
                }
            }

            @Override
            public ViewHolderCreator getVhCreator(String subType) {
                // Each case returns; "item_pic_sub" and any unknown token both build the sub
                // picture creator.
                switch (subType) {
                    case "item_pic_grid":
                        return new IndexGridPicVH2.Creator(new IndexGridPicVH2.ItemInteract() {
                            @Override
                            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
                            }

                            @Override
                            public void navigate2Detail(IndexGridPicVO2 vo2) {
                                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());

                                IntentUtil.toIntentFowParadigm(context, vo2.getId(), vo2.getType(), vo2.getContextStr());
                            }

                            @Override
                            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                                trackBottomCarClick(id, type, bean.id);

                                IntentUtil.toIntent(context, bean);
                            }

                            @Override
                            public void onRemoveClickCallBack(String pullRefreshtime, String id, View view) {
                                if (null != actionCallBack) {
                                    actionCallBack.onItemRemoveClickCallBack(pullRefreshtime, id, view);
                                }
                            }

                            @Override
                            public void navigate2CircleDetail(TopicEntity entity) {
                                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
                            }
                        });
                    case "item_pic_main":
                        return new IndexMainPicVH2.Creator(new IndexMainPicVH2.ItemInteract() {
                            @Override
                            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
                            }

                            @Override
                            public void navigate2Detail(IndexMainPicVO2 vo2) {
                                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());

                                IntentUtil.toIntentFowParadigm(context, vo2.getId(), vo2.getType(), vo2.getContextStr());
                            }

                            @Override
                            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                                trackBottomCarClick(id, type, bean.id);

                                IntentUtil.toIntent(context, bean);
                            }

                            @Override
                            public void onRemoveClickCallBack(String pullRefreshtime, String id, View view) {
                                if (null != actionCallBack) {
                                    actionCallBack.onItemRemoveClickCallBack(pullRefreshtime, id, view);
                                }
                            }

                            @Override
                            public void navigate2CircleDetail(TopicEntity entity) {
                                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
                            }
                        });
                    case "item_pic_sub":
                    default:
                        return new IndexSubPicVH2.Creator(new IndexSubPicVH2.ItemInteract() {
                            @Override
                            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                                buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_TOPIC_USER_DETAIL), new Pair[]{Pair.create("userid", authorEntity.autherid + "")});
                            }

                            @Override
                            public void navigate2Detail(IndexSubPicVO2 vo2) {
                                onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());

                                IntentUtil.toIntentFowParadigm(context, vo2.getId(), vo2.getType(), vo2.getContextStr());
                            }

                            @Override
                            public void navigate2BottomCarDetail(String id, String type, ContentBean bean) {
                                trackBottomCarClick(id, type, bean.id);

                                IntentUtil.toIntent(context, bean);
                            }

                            @Override
                            public void onRemoveClickCallBack(String pullRefreshtime, String id, View view) {
                                if (null != actionCallBack) {
                                    actionCallBack.onItemRemoveClickCallBack(pullRefreshtime, id, view);
                                }
                            }

                            @Override
                            public void navigate2CircleDetail(TopicEntity entity) {
                                ShortTopicDetailActivity.Companion.newInstance(context, entity.getShortTopicId(), entity.getShortType());
                            }
                        });
                }
            }

            @Override
            public int one2N() {
                // Returns 3, the number of image creators: grid, main and sub.
                return 3;
            }
        });
    }

    /**
     * Counts the banner as an item click (callback, CTR and tracking), then navigates using the
     * banner's jump link, banner type and related type.
     */
    private void openAdvertising(@NonNull IndexAdvertisingVO2 vo2) {
        onItemClicked(vo2.getId(), vo2.getType(), vo2.getContextStr());

        IntentUtil.toIntent(context, vo2.getBannerDtoEntity().getJumpLink(), vo2.getBannerDtoEntity().getBannerType(), vo2.getBannerDtoEntity().getRelatedType());
    }


    private void showUnfollowDialog(final int authorId) {
        // The first button ("放弃") does nothing and only the confirm button unfollows; the dialog's
        // own closing behaviour is left to CommonDialog.
        new CommonDialog(context, "", "确定要取消关注吗？", "放弃", "确定", view -> {
            ignoreClick(view);
        }, view -> {
            unfollowConfirmed(authorId, view);
        }).showDialog();
    }

    private static void ignoreClick(View view) {
    }

    /**
     * The view is ignored; the confirmation goes straight to the unfollow request.
     */
    private void unfollowConfirmed(int authorId, View view) {
        unfollowUser(authorId);
    }

    private void showCommentDialog(String hintText, String realityId, String sourceId, FeedMomentActionVO2 vo2) {
        // The single fragment instance is reused, so the listener and hint set below replace those
        // from any earlier comment or reply.
        if (null == commentDialog) commentDialog = new CommentDialogFragment();
        // Set on every call so that publishing posts against the moment and ids of the latest
        // request, not the first one.
        commentDialog.setOnPublishClickedListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // Whitespace-only input shows a toast and keeps the dialog open; the untrimmed
                // text is what gets posted.
                if (TextUtils.isEmpty(commentDialog.getText().trim())) {
                    OrangeToast.showToast("请输入评论内容");
                    return;
                }
                // Posting starts before the text is cleared, because getText and getMentionedUsers
                // must be read while the dialog still holds the input.
                postComment(commentDialog.getText(), realityId, sourceId, vo2, commentDialog.getMentionedUsers());

                commentDialog.setText("");
                commentDialog.dismiss();
            }
        });
        commentDialog.setHint(hintText);
        // Always shown under the tag "replayDialog" with the host's fragment manager.
        commentDialog.show(fragmentManager, "replayDialog");
    }


    private void postComment(String content, String realityId, String sourceId, FeedMomentActionVO2 vo2, List<HighlightPositionVO> mentionPositionList) {
        // The request always carries type "essay_detail", the moment id as repostid and the
        // content; the other fields are optional.
        Map<String, String> params = new HashMap<>();
        params.put("type", "essay_detail");
        params.put("repostid", vo2.getMomentId());
        // autherid is sent only for a positive uid, so a uid of 0 or below leaves it out.
        if (IUserInfoHolder.userInfo.getUid() > 0) {
            params.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        }
        // Empty or null ids are skipped, which is what separates a top-level comment from a reply.
        if (!TextUtils.isEmpty(realityId)) params.put("realityid", realityId);
        if (!TextUtils.isEmpty(sourceId)) params.put("sourceid", sourceId);
        params.put("content", content);
        // Mention positions are serialised with GsonUtil only when at least one mention exists;
        // otherwise the field is omitted.
        if (null != mentionPositionList && !mentionPositionList.isEmpty()) {
            params.put("highlightPosition", GsonUtil.toJson(mentionPositionList));
        }
        Disposable disposable = ForumApi.Factory.getApi().addComment(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new TaskNotifyRetrofitSubscriber<CommentVoImpl>() {
                    @Override
                    public void onSuccess(CommentVoImpl commentVoImplVO1) {
                        handleCommentSuccess(commentVoImplVO1);
                    }

                    public void handleCommentSuccess(CommentVoImpl commentVoImplVO1) {
                        super.onSuccess(commentVoImplVO1);
                        // The server's returned comment is appended to the moment's reply list, so
                        // the feed shows it without reloading.
                        vo2.addReply(commentVoImplVO1);

                        // After a successful comment the notification-permission hint is triggered
                        // through its helper.
                        HintNotificationOpenHelper.Companion.notifyOpenNotificationOneTimeInDay(context);
                    }
                });

        disposableHelper.addDisposable(disposable);
    }


    private void followUser(final int authorId) {
        // Follow is always tracked, unlike unfollow, which is tracked only from circle detail.
        buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_FOLLOW_USER), new Pair[]{Pair.create("userid", String.valueOf(authorId))});

        Disposable disposable = AccountApi.Manager.getApi().followSomeone(authorId + "", String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        handleFollowSuccess(integer);
                    }

                    public void handleFollowSuccess(Integer integer) {
                        OrangeToast.showToast("关注成功！");
                        // Success posts a FollowPeopleEvent with the author id and 0 on the
                        // default EventBus so other screens can update their follow state.
                        FollowPeopleEvent event = new FollowPeopleEvent(authorId, 0);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // For error code 118 the server message is shown and the same event as on
                        // success is posted; the base failure handling runs afterwards for every
                        // error.
                        if (118 == e.code) {
                            OrangeToast.showToast(e.msg);
                            FollowPeopleEvent event = new FollowPeopleEvent(authorId, 0);
                            EventBus.getDefault().post(event);
                        }
                        super.onFailure(e);
                    }
                });

        disposableHelper.addDisposable(disposable);
    }

    private void unfollowUser(final int authorId) {
        // Unfollow tracking is sent only when the presenter was created with FROM_CIRCLE_DETAIL.
        if (fromFlag == FROM_FLAG.FROM_CIRCLE_DETAIL)
            buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_UNFOLLOW_USER), new Pair[]{Pair.create("userid", authorId + "")});

        Disposable disposable = AccountApi.Manager.getApi().unFollowSomeone(authorId + "", String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        handleUnfollowSuccess(aVoid);
                    }

                    public void handleUnfollowSuccess(Void o) {
                        // Posts a FollowPeopleEvent with the author id and 2, the counterpart to
                        // the 0 posted after following.
                        FollowPeopleEvent event = new FollowPeopleEvent(authorId, 2);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                    }
                });

        disposableHelper.addDisposable(disposable);
    }


    /**
     * The shared click path: host callback first (its third argument receives voIndex), then the
     * CTR click, then the tracking event. Callers navigate only after this returns.
     */
    private void onItemClicked(String id, String type, String voIndex) {
        if (null != actionCallBack) {
            actionCallBack.onItemParagramEventCallBack(id, type, voIndex);
        }
        updateCtrClickTimes(id, type);
        trackItemClick(id, type);
    }

    /**
     * Null until bindCtrPresenter runs; updateCtrClickTimes checks for that.
     */
    private CtrPresenter ctrPresenter;

    @Override
    public void bindCtrPresenter(CtrPresenter ctrPresenter) {
        this.ctrPresenter = ctrPresenter;
    }

    /**
     * Stores the reply type passed in by the host.
     */
    @Override
    public void bindReplyType(int replyType) {
        this.replyType = replyType;
    }

    /**
     * Both follow events are built the same way, with the channel type and the sub type
     * "MOTOR_DISCOVERY_RECOMMEND_USER".
     */
    public void injectFollowEvent(String channelType) {
        this.followEvent = GroupEvent.newBuilder().recommendUserFollowEvent(channelType).subType("MOTOR_DISCOVERY_RECOMMEND_USER").build();
    }

    public void injectCollectionFollowEvent(String channelType) {
        this.collectionFollowEvent = GroupEvent.newBuilder().recommendUserFollowEvent(channelType).subType("MOTOR_DISCOVERY_RECOMMEND_USER").build();
    }

    /**
     * Must be set before collection view holder creators are built, since the flag is copied into
     * each creator.
     */
    public void injectIsDisplayCollectionRightIcon(boolean displayCollectionRightIcon) {
        this.displayCollectionRightIcon = displayCollectionRightIcon;
    }

    private void trackItemClick(String id, String type) {
        buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_ITEM_KEY), new Pair[]{Pair.create("id", id), Pair.create("type", type)});
    }

    /**
     * "car_detail" uses the car collection event; "user_detail" uses the generic collection event
     * but also sends the id as userid; all other types send only id and type.
     */
    private void trackCollectionClick(String id, String type) {
        if (TextUtils.equals(type, "car_detail")) {
            buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_COLLECTION_CAR), new Pair[]{Pair.create("id", id), Pair.create("type", type)});
        } else if (TextUtils.equals(type, "user_detail")) {
            buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_COLLECTION_KEY), new Pair[]{Pair.create("id", id), Pair.create("userid", id), Pair.create("type", type)});
        } else {
            buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_COLLECTION_KEY), new Pair[]{Pair.create("id", id), Pair.create("type", type)});
        }
    }

    /**
     * Does nothing until bindCtrPresenter has been called. It records the click for the item and
     * sends the collected statistics.
     */
    public void updateCtrClickTimes(String id, String type) {
        // Builds the CTR record from the item id as reality id and the item type as reality type.
        if (null != ctrPresenter) {
            ctrPresenter.onCtrClick(new CtrBuilder().setRealityId(id).setRealityType(type));
        }
    }

    /**
     * Tracks a bottom-car click with the item id, item type and the car bean's id.
     */
    private void trackBottomCarClick(String id, String type, String carid) {
        buryPointContext.track(BuryPoint.transfer(BP_INDEX_FEED.TRANSFER_BOTTOMCAR_KEY), new Pair[]{Pair.create("id", id), Pair.create("type", type), Pair.create("carid", carid)});
    }

    /**
     * Disposing the helper cancels any request still running, so their success handlers will not
     * update items or post events after the host is gone.
     */
    public void onDestroy() {
        if (null != disposableHelper) disposableHelper.dispose();
        if (null != keyboardManager) keyboardManager.destroy();
    }

    /**
     * Fills data with the id, lastScore and dateline of the last item that is neither a collection
     * nor a banner, scanning from the end; data needs at least three slots. An empty list sets the
     * first two slots to "-1" and leaves the third unchanged.
     */
    public static void getFilterLastIds(String[] data, List<IndexDTO> list) {
        if (list.size() == 0) {
            data[0] = "-1";
            data[1] = "-1";
            return;
        }
        IndexDTO dto = null;
        int dtoIndex;
        // Example: for [essay, collection, banner_detail] the scan skips the banner and the
        // collection and takes the essay. If every item is skipped, data is left exactly as passed
        // in.
        for (dtoIndex = list.size() - 1; dtoIndex >= 0; dtoIndex--) {
            dto = list.get(dtoIndex);
            // Null entries are skipped as well as collection types and "banner_detail".
            if (null != dto && !CollectionHelper.isCollectionType(dto.type) && !"banner_detail".equals(dto.type)) {
                data[0] = String.valueOf(dto.id);
                data[1] = dto.lastScore;
                data[2] = String.valueOf(dto.dateline);
                break;
            }
        }
    }

    /**
     * Assigned once in the constructor and used for every navigation, dialog and Activity lookup.
     */
    private Context context;

    /**
     * Replaces any earlier callback; only one host callback is held at a time.
     */
    public void addOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.actionCallBack = onActionCallBack;
    }

    /**
     * Host-side hooks called from the view-holder handlers; none is called while no callback has
     * been added.
     */
    public interface OnActionCallBack {
        void onItemRemoveClickCallBack(String pullRefreshTime, String id, View view);

        void onMomentLinkClickCallBack(String verb, String objectId, String type);

        /**
         * Its third parameter receives the item's context string from onItemClicked (an empty
         * string for moment detail clicks).
         */
        void onItemParagramEventCallBack(String id, String type, String channelType);

        void onCollectionMoreClick(String verb, String objectId, String type);

        void navigate2CarMore(String carId);
    }
}
