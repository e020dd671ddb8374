/*
 * Full-screen vertical mini-video feed that starts from one serialized item in the launch intent
 * and lets a presenter append further pages and ad items to the shared MiniVideoDataSet. A
 * RecyclerView with a pager snap helper shows one item per page. The initial load, each snap and
 * each Wi-Fi or resume auto-play all go through playAt, which stops the old player, marks the new
 * position and lets that item's view holder start playback. The holder then calls back so its
 * video view is bound to a lifecycle delegate. EventBus events and presenter callbacks update the
 * data set, and the more menu drives collecting, reporting and a permission-gated download with a
 * progress dialog.
 */
package com.ralrarix.motorfans.modules.video.list2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.TXVodPlayer;
import com.zenderen.android.http.DownloadState;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.CustomProgressBar;
import com.zenderen.android.ui.dialog.LoadingProgressDialog2;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.TimeUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.fenrovio.libttad.TTAdInfo;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.appinit.impl.NetMonitorInitializer;
import com.ralrarix.motorfans.burylog.BP_MiniVideoListPage;
import com.ralrarix.motorfans.burylog.BuryPointFactory;
import com.ralrarix.motorfans.business.ad.vh.MiniTTAdVH;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.MomentItemEntity;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.event.CommentSuccessEvent;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.event.PraisePostEvent;
import com.ralrarix.motorfans.event.gift.GiftSendEvent;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.mine.feedback.CommitActivity;
import com.ralrarix.motorfans.mine.feedback.dto.ReportParam;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.at.At;
import com.ralrarix.motorfans.modules.global.notify.NotifyManager;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.video.AbsVideoInteractActivity;
import com.ralrarix.motorfans.modules.video.VideoPriority;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniVideoVH;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniVideoVO;
import com.ralrarix.motorfans.modules.video.mini.AbsMiniVideoViewLifecycleDelegate;
import com.ralrarix.motorfans.modules.video.mini.IMiniVideoView;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatBean;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatController;
import com.milero.log.time.TimeDataManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.magicbox.annotations.KeepSuperState;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContext;
import osp.leobert.android.tracker.pager.TrackedPager;

import minivideo.MiniVideoDataSet;
import minivideo.MiniVideoListPresenter;

@KeepSuperState
@TrackedPager(autoReport = false, pagerPoint = "P_60165")
@BP_MiniVideoListPage
public class MiniVideoListActivity extends AbsVideoInteractActivity
        implements Contract.View {
    /**
     * Type token for ad items: it picks MiniTTAdVH as the view holder and hides the more button
     * when an ad is the first visible item.
     */
    public static final String TYPE_AD = "tt_ad";
    /**
     * Intent extra keys, written by startActivity and read back in initData.
     */
    private static final String EXTRA_ACCESS_FROM_DETAIL = "extra_bool_access_from_detail";
    private static final String EXTRA_PLAY_TARGET = "extra_seri_play_target";
    private static final String EXTRA_ESSAY_ID = "extra_str_essay_id";
    public TextView tvSenderCount;
    public RecyclerView rvSender;
    public RecyclerView recyclerView;
    public ImageView backView;
    public View guideLayer;
    public View moreView;
    /**
     * Read from the intent with a default of true; when true, the floating interaction view is
     * told it cannot jump to the detail page.
     */
    private boolean accessFromDetail;
    private LoadMoreSupport loadMoreSupport;
    private RvAdapter2<PandoraRealRvDataSet<DyMiniMomentVoImpl>> adapter;
    private Contract.Presenter presenter;
    /**
     * Set only when a holder reports real playback in notifyVideoPlaying, and cleared by playAt;
     * downloadCurrent falls back to playTarget while it is null.
     */
    @Nullable
    private DyMiniVideoVO currentVideo;
    private String essayId;
    @Nullable
    private AbsMiniVideoViewLifecycleDelegate<MiniVideoView2> videoViewDelegate;
    /**
     * The item passed in the intent; it is the first entry added to the data set, and a
     * "topic_detail" type turns off page fetching.
     */
    private DyMiniMomentVoImpl playTarget;
    private LoadingProgressDialog2 progressDialog;
    @Nullable
    private GiftInfoEntity giftInfo;

    /**
     * Essay id, as a string, of the item playAt most recently chose to play.
     */
    @Nullable
    private String nextNeedPlayAnimTag;


    /**
     * Request code for the app settings screen; onActivityResult ignores results that carry it.
     */
    private final int settingRequestCode = 113;

    /**
     * Supplies extra key/value pairs for tracking, chosen by page id, and maps the share key to
     * its bury point.
     */
    private final BuryPointContext buryPointContext = new BuryPointContext() {
        @Nullable
        @Override
        public List<Pair<String, String>> createContextData(String pageId) {
            if (TextUtils.isEmpty(pageId)) return null;

            switch (pageId) {
                case "MoreDialog_transfer_share":
                    // Stays empty when nothing is playing, because currentItem then returns null
                    // and the resulting exception is swallowed.
                    String realityId = "";
                    try {
                        realityId += currentItem().getEssayId();
                    } catch (Exception ignored) {
                    }
                    List<Pair<String, String>> list = Arrays.asList(
                            Pair.create("reality_type", "small_video"),
                            Pair.create("reality_id", realityId),
                            Pair.create("relation_type", "NULL"),
                            Pair.create("relation_id", "NULL"),
                            Pair.create("pageId", "P_60165")
                    );
                    return list;
                // Tracking this page id also records a time point for the essay; initData triggers
                // it once playTarget has been set.
                case "P_60165": {
                    TimeDataManager.Companion.getInstance().setTimePointData(MiniVideoListActivity.this, "P_60165",
                            Pair.create("reality_id", String.valueOf(playTarget.getEssayId())),
                            Pair.create("reality_type", "essay_detail"));
                    List<Pair<String, String>> result = null;
                    if (null != playTarget) {
                        result = Arrays.asList(
                                Pair.create("reality_id", String.valueOf(playTarget.getEssayId())),
                                Pair.create("reality_type", "essay_detail")
                        );
                    }
                    return result;
                }
            }

            return null;
        }

        @Override
        public Set<BuryPoint> transferByKey(String key) {
            if (TextUtils.equals("MoreDialog_transfer_share", key)) {
                return Collections.singleton(BuryPointFactory.normal("S_00000000000116"));
            }

            return super.transferByKey(key);
        }
    };
    private final MiniVideoDataSet dataSet = new MiniVideoDataSet();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * -1 means nothing has been chosen yet; the playAt(0, ...) call in initData sets it to 0.
     */
    private int playingPos = -1;
    /**
     * Written by the video holder through needIntercept (its action argument) and read by
     * autoPlayWantedPosition.
     */
    private int wantPlayPos = -1;
    @Nullable
    private Integer giftTargetId = null;

    private void onStoragePermissionGranted(List<String> permissions) {
        downloadCurrent();
    }

    private void onStoragePermissionDenied(List<String> permissions) {
        String content = "保存视频需要存储权限，前去设置？";
        String negative = "不了";
        String positive = "设置";

        // The negative button does nothing; the positive one opens the app settings page.
        CommonDialog dialog = new CommonDialog(this, null, content, negative, positive, v -> {
        }, this::openAppSettings);
        dialog.showDialog();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onMoreClicked(View v) {
        showMoreMenu();
    }

    /**
     * Item type "topic_detail" disables paging; the try block keeps a null playTarget from
     * blocking the fetch.
     */
    private void loadNextPage() {
        if (null != presenter) {
            try {

                if ("topic_detail".equals(playTarget.type)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            presenter.fetchNextPage();
        } else {
            L.e(TAG, "presenter not init");
        }
    }

    private void openAppSettings(View v) {
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(settingRequestCode);
    }

    /**
     * Without a login this opens the login screen and reports nothing; otherwise it opens the
     * report form for the essay with target type 1.
     */
    private void reportVideo(DyMiniMomentVoImpl playTarget) {
        if (!Utility.checkHasLogin()) {
            Utility.startLogin(this);
            return;
        }
        final int targetType = 1;
        ReportParam param = new ReportParam(playTarget.id,
                "essay_detail",
                playTarget.autherid + "",
                playTarget.auther,
                targetType);
        CommitActivity.Companion.newInstance(context, param);
    }

    private void onDownloadMenuClicked() {
        MotorLogManager.track("A_60165000920");
        requestStoragePermission();
    }

    /**
     * Builds the more menu for the item at playingPos and does nothing when no item is playing.
     */
    private void showMoreMenu() {
        DyMiniMomentVoImpl curTarget = currentItem();
        if (null == curTarget) {
            return;
        }

        More more = More.of(curTarget.getShareConfig(), buryPointContext);

        // A null collect state counts as 0, and the action flips between 1 and 0 based on the
        // state captured when the menu was built.
        int tempCollect = 0;
        if (curTarget.collectState != null) {
            tempCollect = curTarget.collectState;
        }

        final int finalState = tempCollect;
        more.addCollectAction(tempCollect, () -> {
            if (finalState == 1) {
                curTarget.postCollectChanged(0);
            } else {
                curTarget.postCollectChanged(1);
            }

        });
        // The report action appears only when the current user is not the item's author.
        if (IUserInfoHolder.userInfo.getUid() != curTarget.autherid) {
            more.addAction(new More.ActionConfig(R.drawable.icon_more_report,
                    "举报",
                    () -> reportVideo(curTarget)));
        }
        more.addAction(new More.ActionConfig(R.drawable.icon_more_download,
                "下载", this::onDownloadMenuClicked));

        more.show(this);
    }

    private void refreshGiftState(@NonNull GiftInfoEntity newGiftState) {
        if (null != giftTargetId) {
            dataSet.updateGiftInfo(giftTargetId, newGiftState);
        }
    }

    /**
     * Prefers the video that is actually playing and falls back to the intent's item; it does
     * nothing until the presenter exists.
     */
    private void downloadCurrent() {
        @Nullable DyMiniVideoVO vo = currentVideo;

        if (null == vo) {
            vo = playTarget;
        }
        if (null != vo && null != presenter) {
            presenter.download(vo);
        }
    }

    /**
     * 播放指定位置的视频
     */
    private void playAt(int position, @VideoPriority int priority) {
        // Out-of-range positions (including -1 from the snap helper) and the position already
        // playing are ignored, so repeated snap callbacks for the same page do not restart it.
        if (position >= dataSet.getCount() || position < 0 || playingPos == position) return;

        MotorLogManager.track("A_60165000735");


        // Reports stats for the item that was playing before the switch; on the first call
        // playingPos is -1, so Math.max yields 0 and item 0 is reported.
        int trackPos = Math.max(playingPos, 0);
        try {
            DyMiniMomentVoImpl momentItem = dataSet.getItem(trackPos);
            if (momentItem != null) {
                trackVideo("动态", momentItem.getEssayId()
                        , momentItem.getVideoId()
                        , momentItem.getPlaybackTimes()
                        , momentItem.getRawDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Updated before the old player is stopped, so currentItem and gift callbacks already
        // refer to the new item.
        playingPos = position;

        if (null != currentVideo) {
            currentVideo.setPlayTarget(false);
        }

        dataSet.markPlayPosition(position);

        // The old view's listeners are cleared before it stops, so its stop callbacks no longer
        // reach this activity; bindVideoView(null) then detaches the delegate.
        currentVideo = null;
        if (null != videoViewDelegate) {
            IMiniVideoView videoView = videoViewDelegate.getVideoView();
            if (null != videoView) {
                videoView.clearStateListener();
                videoView.stopPlay(true);
            }
        }
        bindVideoView(null);

        DyMiniMomentVoImpl wantedVO = dataSet.getItem(position);
        if (null != wantedVO) {
            setNextNeedPlayAnimTag("" + wantedVO.getEssayId());
        }

        if (null != recyclerView) {
            recyclerView.smoothScrollToPosition(position);
        }

        // Flagging the item and notifying it lets its bound holder start playback, and the holder
        // then reports back through notifyVideoPlaying.
        if (null != wantedVO) {

            wantedVO.setPlayTarget(true);
            wantedVO.setPriority(priority);

            // No null check here: initData creates the presenter before its first playAt call, and
            // this line depends on that order.
            presenter.createRecordPublishPresenter(String.valueOf(wantedVO.getEssayId()));
            wantedVO.notifyVideoPropChanged();

        }


        // The reply arrives in displayGiftInfo, which drops it if the playing item has changed in
        // the meantime.
        try {
            presenter.queryGiftInfo(dataSet.getItem(position).id + "");
        } catch (Exception ignored) {
        }
    }

    @At(desc = "外部传递视频")
    public static void startActivity(Context context, String essayId, boolean accessFromDetail, DyMiniMomentVoImpl target) {
        if (target == null) {
            CenterToast.showToast("缺少视频数据信息");
            return;
        }

        Intent intent = new Intent(context, MiniVideoListActivity.class);
        intent.putExtra(EXTRA_ACCESS_FROM_DETAIL, accessFromDetail);
        intent.putExtra(EXTRA_PLAY_TARGET, target);
        intent.putExtra(EXTRA_ESSAY_ID, essayId);
        context.startActivity(intent);

        Activity activity = ApplicationContext.getActivityContext(context);

        if (null != activity) {
            activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_fake);
        }
    }

    /**
     * Called from the player resume callback and from network changes; runOnUiThread runs the task
     * at once when already on the UI thread.
     */
    private void postAutoPlay() {
        runOnUiThread(this::autoPlayWantedPosition);
    }

    private void requestStoragePermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(this::onStoragePermissionGranted)
                .onDenied(this::onStoragePermissionDenied)
                .start();
    }

    /**
     * The first call wraps the given view, which is null when that call comes from playAt. Later
     * calls stop the old view if it is a different one and still playing, then retarget the
     * delegate.
     */
    private void bindVideoView(MiniVideoView2 videoView) {
        if (null == videoViewDelegate) {
            videoViewDelegate = new AbsMiniVideoViewLifecycleDelegate<MiniVideoView2>(videoView) {
                @Override
                public void onContextResume(Context context, TXVodPlayer player) {
                    // Resuming with a live player re-runs auto-play for the wanted position.
                    if (null != player) postAutoPlay();
                }

                @Override
                public void onContextPause(Context context, TXVodPlayer player) {

                }
            };
        } else {
            MiniVideoView2 oldView = videoViewDelegate.getVideoView();
            if (null != oldView && !oldView.equals(videoView) && oldView.isPlaying())
                oldView.stopPlay(true);

            videoViewDelegate.delegate(videoView);
        }
    }

    /**
     * Closes and drops the dialog so the next onDownloading call builds a fresh one, then shows
     * the tip if there is one.
     */
    private void dismissDownloadDialog(@Nullable String tips) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        progressDialog = null;

        if (!TextUtils.isEmpty(tips)) {
            CenterToast.showToast2(tips);
        }
    }

    @Nullable
    private DyMiniMomentVoImpl currentItem() {
        try {
            return dataSet.getItem(playingPos);
        } catch (Exception e) {
            return null;
        }
    }

    private void autoPlayWantedPosition() {
        // Auto-play runs only on Wi-Fi and only while the activity is alive.
        if (!NetStatusWatcherCompact.isWifi() || isDestroyed() || isFinishing()) return;

        if (wantPlayPos >= 0 && wantPlayPos < dataSet.getCount()) {

            dataSet.markPlayPosition(wantPlayPos);

            playAt(wantPlayPos, 0);

            // When wantPlayPos already equals playingPos, playAt returns at once, so this notify
            // is what makes the holder play again; otherwise it repeats playAt's own notify.
            if (playingPos == wantPlayPos) {
                try {
                    dataSet.getItem(playingPos).notifyVideoPropChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            L.d(TAG, "wantPlayPos is negative");
        }
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        recyclerView = findViewById(R.id.mini_video_list_rv);
        backView = findViewById(R.id.mini_video_list_back);
        moreView = findViewById(R.id.mini_video_list_more);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        dismissDownloadDialog(null);
    }

    @Override
    public void displayGiftInfo(String forObjId, GiftInfoEntity giftInfoEntity) {
        if (playingPos >= 0) {
            try {
                MomentItemEntity momentItem = dataSet.getItem(playingPos);
                if (String.valueOf(momentItem.id).equals(forObjId)) {
                    giftTargetId = momentItem.id;
                    giftInfo = giftInfoEntity;
                    //更新 礼物排行
                    refreshGiftState(giftInfoEntity);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void displayTTAdInfo(TTAdInfo ttAdInfo, AdInfoBean adInfoBean) {
        dataSet.insertTTAd(ttAdInfo, adInfoBean);
    }

    @Override
    public void endLoadMore() {
        loadMoreSupport.endLoadMore();
    }

    @Override
    public void finish() {
        if (null != videoViewDelegate) {
            videoViewDelegate.onDestroy(this);
            videoViewDelegate = null;
        }
        super.finish();
    }

    @Override
    public String getEssayId() {
        return essayId;
    }

    @Nullable
    public String getNextNeedPlayAnimTag() {
        return nextNeedPlayAnimTag;
    }

    @Override
    public ViewGroup getRootView() {
        return (ViewGroup) getWindow().getDecorView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.accessFromDetail = intent.getBooleanExtra(EXTRA_ACCESS_FROM_DETAIL, true);

        essayId = intent.getStringExtra(EXTRA_ESSAY_ID);
        if (TextUtils.isEmpty(essayId)) {
            essayId = "0";
        }

        playTarget = (DyMiniMomentVoImpl) intent.getSerializableExtra(EXTRA_PLAY_TARGET);

        if (null == playTarget) {
            finish();
            return;
        }

        final int playPriority = 3;

        playTarget.setPlayTarget(true);
        playTarget.setPriority(playPriority);
        dataSet.add(playTarget);
        buryPointContext.track("P_60165");
        // The presenter must exist before playAt(0, ...) runs, and it reads the adapter and
        // load-more helper, so initView must already have run.
        initPresenter();
        playAt(0, playPriority);
    }

    @Override
    public void initListener() {
        EventBus.getDefault().register(this);

        backView.setOnClickListener(this::onBackClicked);
        moreView.setOnClickListener(this::onMoreClicked);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the more button is hidden for ad items; any failure, such
                // as no visible item, is swallowed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            //获取第一个视图的位置
                            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            MomentItemEntity momentItem = dataSet.getItem(firstVisibleItemPosition);
                            moreView.setVisibility(momentItem.type.equals(TYPE_AD) ? View.GONE : View.VISIBLE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new MiniVideoListPresenter(this, dataSet, adapter);
        if ("topic_detail".equals(playTarget.type)) {
            loadMoreSupport.setNoMore(false);
        } else {
            presenter.fetchNextPage();
            presenter.queryArticleBriefInfo(playTarget.id);

        }
        presenter.bindAdRecyclerView(recyclerView);
    }

    @Override
    public void initView() {
        dataSet.registerDVRelation(new DataVhMappingPool.DVRelation<DyMiniMomentVoImpl>() {
            @Override
            public String subTypeToken(@NonNull DyMiniMomentVoImpl dataItem) {
                // The item type selects the view holder creator in getVhCreator.
                return dataItem.type;
            }

            @Override
            public Class<DyMiniMomentVoImpl> getDataClz() {
                return DyMiniMomentVoImpl.class;
            }

            @Override
            public ViewHolderCreator getVhCreator(@NonNull String type) {
                if (TYPE_AD.equals(type)) {
                    return new MiniTTAdVH.Creator((index, ttAdInfo) -> scrollToAd(index, ttAdInfo));
                } else {
                    return new DyMiniVideoVH.Creator(new DyMiniVideoVH.ItemInteract() {
                        @Override
                        public boolean needIntercept(MiniVideoView2 videoView2, int action, @VideoPriority int priority) {
                            // Stores the holder's action argument as the wanted position before
                            // the base class decides whether this playback must be held back.
                            MiniVideoListActivity.this.wantPlayPos = action;
                            return MiniVideoListActivity.this.needIntercept(AbsVideoInteractActivity.Playable.MiniVideoPlayable.of(videoView2), priority);
                        }

                        @Override
                        public boolean isFrontend() {
                            return isFrontendActivity() && MyApplication.MotorActivityLifecycleCallbacks.isFrontedApplication();
                        }

                        @Override
                        public void notifyVideoPlaying(int i, DyMiniVideoVO miniVideoVO, MiniVideoView2 videoView2) {
                            NetMonitorInitializer.getInstance().setVideoPlaying(true);
                            presenter.startPlaying();
                            keepScreenOn();

                            currentVideo = miniVideoVO;
                            currentVideo.setPlayTarget(true);
                            bindVideoView(videoView2);
                        }

                        @Override
                        public void requestAttachInfo(int essayId) {
                            if (presenter != null) presenter.queryArticleAttachInfo(essayId);
                        }

                        @Override
                        public void notifyVideoResume(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2) {
                            NetMonitorInitializer.getInstance().setVideoPlaying(true);
                            keepScreenOn();
                        }

                        @Override
                        public void notifyVideoPause(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2) {
                            NetMonitorInitializer.getInstance().setVideoPlaying(false);
                            releaseScreenOn();
                            trackVideo("动态", videoVO.getEssayId()
                                    , videoVO.getVideoId()
                                    , videoVO.getPlaybackTimes()
                                    , videoVO.getRawDuration());
                        }

                        @Override
                        public void notifyVideoStop(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2) {
                            NetMonitorInitializer.getInstance().setVideoPlaying(false);
                            releaseScreenOn();
                            trackVideo("动态", videoVO.getEssayId()
                                    , videoVO.getVideoId()
                                    , videoVO.getPlaybackTimes()
                                    , videoVO.getRawDuration());
                        }

                        @Override
                        public void delegateItemVideoProgressChanged(int newProgress, int bufferProgress, MiniVideoView2 videoView2) {

                        }

                        @Override
                        public void collectDisposable(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void decorFloatingViewBean(@NonNull InteractiveFloatBean floatBean) {
                            // Opened from a detail page, the float must not link back to it.
                            floatBean.setCanJumpDetail(!accessFromDetail);
                        }

                        @Override
                        public void decorFloatingViewController(@NonNull VideoInteractiveFloatController controller) {
                            // After a successful send this posts a GiftSendEvent for the playing
                            // item and updates local gift state; energy that fails to parse counts
                            // as 0.
                            controller.setOnSendGiftCallback((aBoolean, energy, giftNum) -> {
                                if (aBoolean) {
                                    try {
                                        if (playingPos >= 0) {
                                            MomentItemEntity entity = dataSet.getItem(playingPos);
                                            EventBus.getDefault().post(new GiftSendEvent(entity.id, entity.type, energy, giftNum));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    onSendGift(IUserInfoHolder.userInfo, CommonUtil.toInt(energy, 0), giftNum);
                                    // 礼物数更新
                                }
                                return null;
                            });
                            controller.setOnSendGiftClicked(bean -> {
                                try {
                                    MotorLogManager.track("A_60165001350", Pair.create("id", bean.getDetailId() + ""), Pair.create("type", bean.getType()));
                                } catch (Exception e) {

                                }
                                return null;
                            });
                        }

                    });
                }
            }

            private void scrollToAd(int index, TTAdInfo adInfo) {
                recyclerView.smoothScrollToPosition(index);
            }

            @Override
            public int one2N() {
                return 2;
            }
        });

        adapter = new RvAdapter2<>(dataSet);

        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(new HeaderFooterAdapter(adapter));
        loadMoreSupport.setOnLoadMoreListener(this::loadNextPage);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getLayoutManager().setItemPrefetchEnabled(true);
        recyclerView.setAdapter(adapter);

        // Each fling's target position goes straight to playAt, which ignores an invalid or
        // unchanged index.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int index = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                playAt(index, 0);

                return index;
            }
        };
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void noMoreData() {
        loadMoreSupport.setNoMore(false);
    }

    @Override
    public NotifyManager notifyManager() {
        return notifyManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == settingRequestCode) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            MotorLogManager.track("A_60165000729", Pair.create("id", currentVideo.getEssayId() + ""));
        } catch (Exception e) {
            L.e(e);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_fake, R.anim.activity_bottom_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCollectChangedEvent(CollectChangedEvent event) {
        // Events arrive on the main thread, and the data set updates the matching items.
        if (null == event) return;
        dataSet.updateCollectState(event.detailId, event.collectState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onCommentSuccessEvent(CommentSuccessEvent event) {
        if (null != event && null != event.data) {
            dataSet.onCommentAdded(event.articleId);
        }
    }

    @Override
    public void onDestroy() {
        if (null != videoViewDelegate) {
            videoViewDelegate.onDestroy(this);
        }
        if (null != disposables) {
            disposables.clear();
        }

        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDownloadFailure() {
        dismissDownloadDialog("视频下载失败");
    }

    @Override
    public void onDownloadSuccess() {
        dismissDownloadDialog("保存成功，请到系统相册查看");
    }

    @Override
    public void onDownloading(DownloadState state) {

        if (null == progressDialog) {
            progressDialog = new LoadingProgressDialog2(this);

            progressDialog.setContent("正在保存到本地");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            progressDialog.getProgressBar().setBarTextGenerator(new CustomProgressBar.BarTextGenerator() {
                @Override
                public String generateText(CustomProgressBar progressBar, long progress, long maxValue) {
                    if (maxValue == 0) {
                        return "0%";
                    } else {
                        long rate = progress * 100 / maxValue;
                        return rate + "%";
                    }
                }
            });
        }


        try {
            progressDialog.getProgressBar().setMaxValue(state.getTotalSize());
            progressDialog.getProgressBar().setProgress(state.getDownloadSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!progressDialog.isShowing()) progressDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onFollowPeopleEvent(FollowPeopleEvent event) {
        if (null == event) return;
        dataSet.updateFollowState(event.getAuthorId(), event.getFollowType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoginEventEvent(LoginEvent event) {
        if (null != event) {
            if (null != presenter) {
                if (event.hasLogin) {
                    presenter.onUserLogin(IUserInfoHolder.userInfo.getUid());
                } else {
                    presenter.onUserLogout();
                }
            }
        }
    }

    @Override
    public void onNetWorkChanged(int oldNetType, int newNetType) {
        // Only network type 2 in the foreground triggers auto-play.
        if (newNetType == 2) {
            if (!isFrontendActivity()) {
                return;
            }
            postAutoPlay();
        }
    }

    @Override
    public void onOrientationChanged(int newOrientation) {

    }

    @Override
    public void onPause() {
        presenter.onPause();
        if (null != videoViewDelegate) videoViewDelegate.onPause(context);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onPraiseChangedEvent(PraisePostEvent event) {
        if (null == event) return;
        dataSet.updatePraiseState(event.detailId, event.praiseState);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
        if (null != videoViewDelegate) videoViewDelegate.onResume(context);
    }


    /**
     * Creates gift info and the current sender if they are missing and adds to the totals. Giving
     * energy 10 after 5 leaves 15. The ranking rises only on the sender's first gift, when
     * giftNumber was 0 or there was no sender; lastTime is in seconds.
     */
    public void onSendGift(UserInfoEntity userInfo, int energy, int giftNum) {
        if (null == giftInfo) {
            giftInfo = new GiftInfoEntity();
        }

        boolean sentBefore = false;
        GiftInfoEntity.GiftSender sender = giftInfo.currentUser;

        if (null == sender) {
            sender = new GiftInfoEntity.GiftSender();
            giftInfo.currentUser = sender;
        } else {
            sentBefore = sender.giftNumber > 0;
        }

        sender.certifyList = userInfo.getCertifyList();
        sender.uid = userInfo.getUid();
        sender.gender = userInfo.getGender();
        sender.avatar = userInfo.getAvatar();
        sender.userName = userInfo.getUsername();
        sender.energy += energy;
        sender.giftNumber += giftNum;
        giftInfo.giftNumber += giftNum;
        sender.lastTime = TimeUtil.getCurrentTimeInLong() / 1000;

        if (!sentBefore) {
            giftInfo.ranking++;
        }

        if (null != giftTargetId) {
            dataSet.updateGiftInfo(giftTargetId, giftInfo);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    public void setNextNeedPlayAnimTag(String nextNeedPlayAnimTag) {
        this.nextNeedPlayAnimTag = nextNeedPlayAnimTag;
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_activity_mini_video_list;
    }
}
