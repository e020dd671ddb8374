/*
 * Shows a vertical list of videos that opens with the single item passed in the launch intent,
 * then appends pages fetched by the presenter below it. When a scroll settles, the row that is
 * fully visible at the top is played. When a video ends, the next loaded row is played. A row
 * asking for landscape has its video view moved into a fullscreen container. Row callbacks, the
 * scroll listener and the lifecycle overrides all share playingPosition, wantPlayPosition, page,
 * lastVideoFileId and the lifecycle delegate that follows whichever video view is playing.
 * initView, initData and initListener each return at once when currentVideo is null, which
 * getIntentInfo leaves so after it has called finish.
 */
package com.ralrarix.motorfans.modules.video.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.NetworkUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreLayout;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.detail.bean.ArticleBriefBean;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.video.AbsVideoInteractActivity;
import com.ralrarix.motorfans.modules.video.common.AbsMtVideoViewLifecycleDelegate;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVH;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVO;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.ralrarix.motorfans.track.VideoTrack;
import com.ralrarix.motorfans.view.bar.BarStyle1;
import com.ralrarix.mtvideo.MTVideoView;
import com.ralrarix.mtvideo.external.ScreenOrientationHelper;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AllVideoListActivity2 extends AbsVideoInteractActivity implements Contact.View {
    /**
     * Tag for the debug logs written by the scroll logic.
     */
    private static final String TAG="AllVideoListActivity";
    /**
     * Starts as the launch item. notifyVideoPlaying replaces it with whichever row starts playing,
     * so after the list has moved on it no longer names the launch item.
     */
    private NormalVideoVO currentVideo;
    private VideoListAdapter videoDataSet;
    private RecyclerView recyclerView;
    private RvAdapter adapter;
    /**
     * Created by initPresenter during initData. onPause and onResume call it without a null check.
     */
    private Contact.Presenter           presenter;
    private LoadMoreSupport             loadMoreSupport;
    private LinearLayoutManager layoutManager;
    private ScreenOrientationHelper orientationHelper;
    /**
     * Created on the first bindVideoView call and then pointed at each newly playing view. finish
     * releases it and sets it to null.
     */
    private AbsMtVideoViewLifecycleDelegate lifecycleDelegate;
    private RelativeLayout fullscreenContainer;
    /**
     * Saved by enterFullscreen so that exitFullscreen can put the video view back where it was,
     * with the same layout params.
     */
    private ViewGroup originalParent;
    private ViewGroup.LayoutParams originalLayoutParams;
    /**
     * toolbar is the normal dark bar over the list. toolbar2 is a transparent bar that is shown in
     * fullscreen and in mode 2.
     */
    private BarStyle1 toolbar,toolbar2;
    public static void startActivity(Context context, VideoListItemBean item) {
        // The pending transition is applied only when the context resolves to an Activity;
        // otherwise the default animation runs.
        context.startActivity(newIntent(context,item));
        Activity activity = ApplicationContext.getActivityContext(context);
        if (activity != null) {
            activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_fake);
        }
    }

    public static Intent newIntent(Context context, VideoListItemBean item) {
        Intent intent = new Intent(context, AllVideoListActivity2.class);
        intent.putExtra("bundle_serializable_video_item", item);
        // With a null item no time extra is written, so getIntentInfo reads the default -1 and
        // does not seek.
        if (item != null) {
            intent.putExtra("bundle_int_cur_playback_time", item.getCurPlaybackTime());
        }
        return intent;
    }

    @Override
    protected View decorRootView(View originalView) {
        // Turn the screen on and keep it on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View rootView = super.decorRootView(originalView);
        stateView = null; // Not use state view
        return rootView;
    }

    @Override
    protected void initView() {
        // currentVideo is null only when getIntentInfo has already finished the activity, so no
        // views are set up.
        if (currentVideo == null) return;

        toolbar = rootView.findViewById(R.id.videos_toolbar);
        toolbar.displayLeft(R.drawable.ic_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar2 = rootView.findViewById(R.id.videos_toolbar2);
        toolbar2.displayLeft(R.drawable.ic_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // toolbar2 starts hidden. enterFullscreen and notifyModeChange show it.
        toolbar2.setBackgroundResource(R.drawable.transparent);
        toolbar2.setVisibility(View.GONE);
        toolbar.tvTitle.setTextColor(getResources().getColor(R.color.cdddddd));
        DisplayUtils.setAlphaAndColor(toolbar, R.color.black, 0.8f);
        recyclerView = rootView.findViewById(R.id.all_video_rv);
        fullscreenContainer = rootView.findViewById(R.id.all_video_full_rl);
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        // Any time of 0 or more marks the item to seek on its first play. For example, a time of 0
        // still sets needSeek, while the default -1 leaves the item to start normally.
        this.currentVideo = (VideoListItemBean) getIntent().getSerializableExtra("bundle_serializable_video_item");
        int curPlaybackTime = getIntent().getIntExtra("bundle_int_cur_playback_time", -1);
        if (currentVideo == null) {
            // Without a valid item the activity closes with the bottom-out animation that matches
            // the bottom-in used by startActivity.
            showToastMessage("无效视频");
            finish();
            overridePendingTransition(R.anim.activity_fake, R.anim.activity_bottom_out);
            return;
        }
        if (curPlaybackTime >= 0) {
            currentVideo.setCurPlaybackTime(curPlaybackTime);
            currentVideo.setNeedSeek(true);
        }
        // Records a page-view log under a fixed code.
        MotorLogManager.getInstance().updateLog("P_10166");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (currentVideo == null) return;

        // The data set starts with only the launch item. It is flagged as the play target with
        // priority 2, and the pages from the presenter are appended after it.
        videoDataSet = new VideoListAdapter();
        currentVideo.setPlayTarget(true);
        currentVideo.setPriority(2);
        List<VideoListItemBean> initData = new ArrayList<>();
        initData.add((VideoListItemBean) currentVideo);
        videoDataSet.setData(initData);

        // Create an orientation helper and disable system sensor
        orientationHelper = new ScreenOrientationHelper(this);
        orientationHelper.disableSensorOrientation();

        // The row callbacks below pass play, stop, navigation and orientation events from each
        // NormalVideoVH into this activity.
        videoDataSet.registerDVRelation(VideoListItemBean.class, new NormalVideoVH.Creator(new NormalVideoVH.ItemInteract() {
            @Override
            public void requestPlay(int position, NormalVideoVO cu, int priority) {
                // The requested position is kept so that autoPlayIfWifi can restart this row
                // later. A paused item is marked to seek so it resumes from its stored time.
                wantPlayPosition = position;
                if (cu.isPaused()) {
                    cu.setNeedSeek(true);
                }
                playVideo(position, cu, priority);
            }

            @Override
            public void navigate2Detail(int position,NormalVideoVO cu) {
                // Saved so that onActivityResult can refresh this row when the detail page
                // returns. The log entry uses currentVideo's id and type, while the detail page
                // opens the clicked item cu.
                clickedPosition = position;
                MotorLogManager.getInstance().updateLog("A_10166000820",new String[]{"id","type"},new String[]{String.valueOf(((VideoListItemBean) currentVideo).id),((VideoListItemBean) currentVideo).type});
                DetailActivity2.newInstanceWithVideo(AllVideoListActivity2.this, cu.getId(), cu.getType(),cu.getCurPlaybackTime(),(VideoListItemBean) cu);
            }

            @Override
            public boolean needIntercept(MTVideoView videoView, int want, int priority) {
                // The wanted position is recorded even when playback is intercepted, so a later
                // Wi-Fi autoplay can pick it up. The base class decides with the row's priority.
                wantPlayPosition = want;
                return AllVideoListActivity2.this.needIntercept(
                        AbsVideoInteractActivity.Playable.MtVideoPlayable.of(videoView),priority);
            }

            @Override
            public void notifyVideoPlaying(int playingPosition, NormalVideoVO cu, MTVideoView videoView) {
                // The row that started playing becomes currentVideo, and its view is bound to the
                // lifecycle delegate so that pause, resume and destroy reach it.
                currentVideo = cu;
                currentVideo.setPlayTarget(true);
                bindVideoView(videoView);
            }

            @Override
            public void notifyVideoStop(int position, NormalVideoVO cu, MTVideoView videoView, int mode) {
                // The next item plays only if one exists, so the chain ends at the last loaded
                // item. For mode 2 the view is first taken out of fullscreen and back to portrait,
                // and the next item starts 50 ms later.
                if (mode == 2){
                    videoView.asFitPortrait();
                    exitFullscreen(fullscreenView);
                    orientationHelper.portrait();
                    rootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoDataSet.getCount()>position+1) {
                                playVideo(position + 1, null, 1);
                            }
                        }
                    },50);
                }else {
                    if (videoDataSet.getCount()>position+1) {
                        playVideo(position + 1, null, 1);
                    }
                }
                // Each finished file is tracked once. lastVideoFileId is shared with playVideo, so
                // the same file is not reported twice in a row. A current time of 0 falls back to
                // the full duration, so a cu at 0 with a duration of 95 reports 95.
                if (!TextUtils.equals(cu.getVideoFileId(),lastVideoFileId)){
                    lastVideoFileId=cu.getVideoFileId();
                    int playTime = cu.getCurPlaybackTime()==0?cu.getVideoDuration():cu.getCurPlaybackTime();
                    VideoTrack.Helper.trackVideo(AllVideoListActivity2.this,cu.getType(), AllVideoListActivity2.class.getSimpleName(),cu.getId(),cu.getVideoFileId(),playTime,cu.getVideoDuration());
                }
            }

            /**
             * Check if is frontend activity {@link AllVideoListActivity2} and {@link MyApplication.MotorActivityLifecycleCallbacks#isFrontedApplication()}
             */
            @Override
            public boolean isFrontend() {
                return isFrontendActivity() && MyApplication.MotorActivityLifecycleCallbacks.isFrontedApplication();
            }

            @Override
            public void notifyModeChange(int mode, int targetMode) {
                // toolbar2 is shown only for mode 2 with target mode 0 and hidden for that mode's
                // other targets; other modes leave it unchanged.
                if (mode == 2){
                    if (targetMode == NormalVideoVH.MODE_NORMAL){
                        toolbar2.setVisibility(View.VISIBLE);
                    }else {
                        toolbar2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void callOnPortrait(MTVideoView videoView, NormalVideoVO cu) {
                exitFullscreen(videoView);
                orientationHelper.portrait();
            }

            @Override
            public void callOnLandscape(MTVideoView videoView, NormalVideoVO cu) {
                enterFullscreen(videoView);
                orientationHelper.landscape();
            }
        }));

        // The custom smooth scroller returns 150 divided by densityDpi as its time per pixel.
        // LinearSmoothScroller's default uses 25, so scrolls run six times slower; at 480 dpi this
        // gives 0.3125 per pixel.
        layoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            private float speedFactor = 150.0f;
                            @Override
                            protected float calculateSpeedPerPixel
                                    (DisplayMetrics displayMetrics) {
                                return speedFactor / displayMetrics.densityDpi;
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(getContext(),1, R.drawable.listview_divider_night, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int itemPosition) {
                // Returns true for every position inside the data set's count, so only positions
                // past the data rows, such as the load-more footer, are left to the divider.
                return itemPosition<videoDataSet.getCount();
            }
        }));

        adapter = new RvAdapter<>(videoDataSet);
        // The item adapter is wrapped in a HeaderFooterAdapter for the load-more footer. The
        // recycler view gets the wrapping adapter, not adapter itself.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(adapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());
        initPresenter();

        if (null != presenter) {
            // Fetches the praise and reply counts for the launch item. onGetArticleBriefInfo
            // writes them into row 0.
            presenter.queryArticleBriefInfo(((VideoListItemBean) currentVideo).id);
        }
    }

    /**
     * Every view gets the display intercept. The first call creates the delegate around the view.
     * Later calls first stop the previously bound view if it is a different one that is still
     * playing, clearing its listener, and then redirect the delegate to the new view.
     */
    private void bindVideoView(MTVideoView videoView){
        if (videoView!=null)
            videoView.setDisplayIntercept(displayIntercept);
        if (null == lifecycleDelegate) {
            lifecycleDelegate = new AbsMtVideoViewLifecycleDelegate(videoView) {
                @Override
                protected void onContextResume(Context context, TXVodPlayer player) {
                    // On resume, a player that is not playing is handed to the Wi-Fi autoplay
                    // check, which replays the last wanted position.
                    if (null != player && !player.isPlaying()) {
                        autoPlayIfWifi();
                    }
                }

                @Override
                protected void onContextPause(Context context, TXVodPlayer player) {
                }
            };
        } else {
            final MTVideoView bindVideoView = lifecycleDelegate.getVideoView();
            if (null != bindVideoView) {
                if (!bindVideoView.equals(videoView) && bindVideoView.getControllerWrapper().onPlaying()) {
                    bindVideoView.setStateListener(null);
                    bindVideoView.stopPlay(true);
                }
            }
            lifecycleDelegate.delegate(videoView);
        }
    }

    @Override
    protected void initListener() {
        if (currentVideo == null) return;

        // The scroll listener drives autoplay after scrolling. The first page is fetched at once,
        // and each load-more fetches the current page number.
        recyclerView.addOnScrollListener(scrollListener);
        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.fetchVideos(currentVideo.getId(), page, retryClickListener);
            }
        });
        presenter.fetchVideos(currentVideo.getId(), page, retryClickListener);
    }


    /**
     * Shared with scrollToPosition, which sets its flags and scroll target before starting a
     * scroll.
     */
    private AutoScrollListener scrollListener = new AutoScrollListener();
    private int
            clickedPosition;

    OnRetryClickListener retryClickListener = new OnRetryClickListener() {
        @Override
        public void setPage(int page) {
            // Lets the presenter reset the page number so that onRetryClick refetches the page
            // that failed.
            AllVideoListActivity2.this.page = page;
        }

        @Override
        public void onRetryClick() {
            if (null != presenter) {
                presenter.fetchVideos(currentVideo.getId(), page, this);
            }
        }
    };
    /**
     * Starts at 1 and is advanced by setVideos and appendVideos after each delivered batch.
     */
    private int page = 1;
    /**
     * File id of the last video sent to VideoTrack, or null before the first report.
     */
    private String lastVideoFileId=null;

    /**
     * Writes the new priority into the item and then always notifies the data set for that
     * position, even when the lookup or cast threw and was only printed. Callers use 1 for
     * autoplay and chaining, and 2 is set on the launch item.
     */
    private void setItemPriority(int position,int priority){
        if (null != videoDataSet) {
            try {
                VideoListItemBean item2 = (VideoListItemBean) videoDataSet.getItem2(position);
                item2.setPriority(priority);
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoDataSet.notifyItemPriorityChanged(position);
        } else {
            L.e("dataset is null");
        }
    }

    /**
     * Reports the previously playing item, scrolls the target into place, stops the old view if it
     * is still playing, and then records pos as the playing position with the given priority.
     */
    private void playVideo(int pos,NormalVideoVO cu,int priority) {
        if (playingPosition != pos) {
            try{
                // Before anything has played, playingPosition is -1, so position 0, the launch
                // item, is the one reported.
                int trackPos = playingPosition<0?0:playingPosition;
                VideoListItemBean item = (VideoListItemBean) videoDataSet.getItem2(trackPos);
                if (item!=null && !TextUtils.equals(item.getVideoFileId(),lastVideoFileId)){
                    lastVideoFileId=item.getVideoFileId();
                    VideoTrack.Helper.trackVideo(AllVideoListActivity2.this,item.getType(), AllVideoListActivity2.class.getSimpleName(),item.getId(),item.getVideoFileId(),item.getCurPlaybackTime(),item.getVideoDuration());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The scroll also runs when pos is already playing, which realigns that row to the top.
        scrollToPosition(pos);
        if (playingPosition != pos) {
            if (null != lifecycleDelegate) {
                final MTVideoView videoView = lifecycleDelegate.getVideoView();
                if (null != videoView) {
                    // The state listener is cleared before stopping, so the stop is not reported
                    // through it.
                    videoView.setStateListener(null);
                    MTVideoView.ControllerWrapper wrapper = videoView.getControllerWrapper();
                    if (null != wrapper && wrapper.onPlaying()) {
                        videoView.stopPlay(true);
                    }
                }
            }
        }

        playingPosition = pos;
        setItemPriority(pos,priority);
    }

    /**
     * wantPlayPosition is the last row that asked to play, and -1 means none. playingPosition is
     * the last position passed to playVideo, and -1 means nothing has played yet.
     */
    private int
            wantPlayPosition = -1,
            playingPosition = -1;
    /**
     * Set by enterFullscreen. inFullscreen is cleared on exit, but fullscreenView keeps the last
     * view; onBackPressed and the mode-2 stop use it to restore the layout.
     */
    private boolean inFullscreen = false;
    private View fullscreenView = null;

    /**
     * Chooses the row to play once a scroll settles. Its flags make it skip the idle event that
     * follows a scroll this activity started itself.
     */
    class AutoScrollListener extends RecyclerView.OnScrollListener {
        /**
         * scrollTarget and autoScrolling are set by scrollToPosition when the target is below the
         * visible rows.
         */
        private int scrollTarget;
        private boolean autoScrolling = false;
        private boolean ignoreNextIdle = false;

        // true if has an event that should be skipped.
        private boolean skipNextIdle = false;

        public void setScrollTarget(int scrollTarget) {
            this.scrollTarget = scrollTarget;
        }

        public void setAutoScrolling(boolean autoScrolling) {
            this.autoScrolling = autoScrolling;
        }

        /**
         * smoothScrollToPosition only brings a lower row into view. On the first scroll event
         * after that, the target's child index is computed (scrollTarget 5 with first visible 3
         * gives child 2), and a second scroll by its top lands it at the top. A target not yet
         * among the attached children gets no correction.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isFinishing() || isFinished()) return;

            if (autoScrolling) {
                // The idle that follows this correction comes from the activity's own scroll, so
                // it is ignored once.
                ignoreNextIdle = true;
                L.d(TAG, "auto scroll to an undisplayed position");
                autoScrolling = false;
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int pos = scrollTarget - firstVisiblePosition;
                if (pos >= 0 && pos < recyclerView.getChildCount()) {
                    View target = recyclerView.getChildAt(pos);
                    recyclerView.smoothScrollBy(0, target.getTop(), rvScrollInterpolator);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (isFinished() || isFinishing()) return;

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The title is blank while the first row is fully visible and is set to a fixed
                // title once the list has moved past it.
                if (firstCompletelyVisiblePos==0){
                    toolbar.setTitle("");
                }else {
                    toolbar.setTitle("更多视频");
                }
                // Each flag consumes one idle event. When both are set, only ignoreNextIdle is
                // cleared this time.
                if (ignoreNextIdle) {
                    ignoreNextIdle = false;
                    return;
                } else if(skipNextIdle) {
                    skipNextIdle = false;
                    return;
                }

                // firstCompletelyVisiblePos is -1 when no row is fully visible; then the playing
                // video is left as it is.
                if (firstCompletelyVisiblePos < 0) return;
                if (playingPosition == firstCompletelyVisiblePos) { // displayed
                    scrollToPosition(firstCompletelyVisiblePos); // align item_video_normal_vo to top
                } else {
                    // A different row has come to rest fully visible at the top, so it becomes the
                    // playing row with priority 1.
                    playVideo(firstCompletelyVisiblePos, null, 1);
                }
            }
        }
    }

    /**
     * When a view asks to start or resume, the base class decides with priority 3 whether to hold
     * it back. Requests to stop or pause are never intercepted.
     */
    private MTVideoView.DisplayIntercept displayIntercept = new MTVideoView.DisplayIntercept() {
        @Override
        public boolean onRequestStartOrResume(MTVideoView videoView) {
            return AllVideoListActivity2.this.needIntercept(
                    AbsVideoInteractActivity.Playable.MtVideoPlayable.of(videoView),3);
        }

        @Override
        public boolean onRequestStopOrPause(MTVideoView videoView) {
            return false;
        }
    };

    /**
     * Chooses one of three scrolls from the visible range. With rows 2 to 4 visible, target 1 or 2
     * uses the slow smooth scroller. Target 3 scrolls by the top of child 1. Target 6 scrolls down
     * and lets onScrolled correct the alignment. Negative targets are ignored.
     */
    private void scrollToPosition(int targetPos) {
        if (isFinishing() || isFinished()) return;
        if (targetPos < 0) return;

        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

        if (targetPos <= firstVisiblePosition) { // in top
            L.d(TAG, "try to scroll to one ahead pos");
            recyclerView.smoothScrollToPosition(targetPos);
        } else if (targetPos <= lastVisiblePosition) { // in rect
            L.d(TAG, "try to scroll to one pos insight");
            View target = recyclerView.getChildAt(targetPos - firstVisiblePosition);
            // Without this flag, the idle event at the end of this move would run the
            // play-or-align logic again on the row just aligned.
            scrollListener.skipNextIdle = true;
            recyclerView.smoothScrollBy(0, target.getTop(), rvScrollInterpolator);
        } else { // in bottom
            L.d(TAG, "try to scroll to one below pos");
            scrollListener.setScrollTarget(targetPos);
            scrollListener.setAutoScrolling(true);
            recyclerView.smoothScrollToPosition(targetPos);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new VideoListPresenter(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_all_video_list2;
    }

    /**
     * Hides the list and moves the view into the fullscreen container with MATCH_PARENT params,
     * first removing it from its current parent, which is remembered. toolbar2 is brought to the
     * front so that it stays above the video.
     */
    private void enterFullscreen(View to) {
        fullscreenContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (to.getParent() instanceof ViewGroup) {
            originalParent = (ViewGroup) to.getParent();
            originalLayoutParams = to.getLayoutParams();
            originalParent.removeView(to);
        } else {
            originalParent = null;
            originalLayoutParams = null;
        }
        fullscreenContainer.addView(to, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        inFullscreen = true;
        fullscreenView = to;
        toolbar.setVisibility(View.GONE);
        toolbar2.setVisibility(View.VISIBLE);
        toolbar2.bringToFront();
    }

    /**
     * The view is moved back and the container hidden only when enterFullscreen recorded a parent.
     * The toolbars are swapped back in every case.
     */
    private void exitFullscreen(View to) {
        recyclerView.setVisibility(View.VISIBLE);
        if (null != originalParent) {
            if (to.getParent() instanceof ViewGroup) {
                ((ViewGroup) to.getParent()).removeView(to);
            }
            // Index 0 puts the view first among the parent's children, so it is drawn beneath its
            // siblings.
            originalParent.addView(to,0,originalLayoutParams);
            fullscreenContainer.setVisibility(View.GONE);
        }
        inFullscreen = false;
        toolbar.setVisibility(View.VISIBLE);
        toolbar2.setVisibility(View.GONE);
        toolbar.bringToFront();
    }

    @Override
    protected void onPause() {
        // The orientation helper, delegate and presenter are paused before the framework's onPause
        // runs.
        orientationHelper.postOnPause();
        if (null != lifecycleDelegate) lifecycleDelegate.onPause(this);
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // The presenter always resumes. The orientation helper and the player resume only when the
        // user has not paused currentVideo.
        if (null != currentVideo && !currentVideo.isPaused()) {
            orientationHelper.postOnResume();
            if (null != lifecycleDelegate) lifecycleDelegate.onResume(this);
        }
    }

    @Override
    protected void onOrientationChanged(int currentOrientation) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 999. A returned item with the same URL as currentVideo
        // refreshes the clicked row and seeks to the returned time when that time is positive. Any
        // other item pauses the current video when not on Wi-Fi.
        if (resultCode == RESULT_OK && requestCode == 999 && null != data) {
            int result_int_cur_playback_time = data.getIntExtra("playbackTime", -1);
            VideoListItemBean videoItemBean = (VideoListItemBean) data.getSerializableExtra("videoItemBean");
            if (currentVideo == null) return;

            if (TextUtils.equals(videoItemBean.getVideoUrl(), currentVideo.getVideoUrl())) {
                // clickedPosition is 0 until a row opens the detail page, so this check passes for
                // the first row by default.
                if (clickedPosition >= 0) {
                    if (result_int_cur_playback_time > 0) {
                        currentVideo.setNeedSeek(true);
                        currentVideo.setCurPlaybackTime(result_int_cur_playback_time);

                    }
                    this.currentVideo.setPlayTarget(true);
                    adapter.notifyItemChanged(clickedPosition);
                }
            } else {
                if (!NetworkUtil.isWifiConnected(getContext())) {
                    currentVideo.setPaused(true);
                    try {
                        // A missing delegate or video view throws here, and the exception is
                        // caught and printed.
                        lifecycleDelegate.getVideoView().getControllerWrapper().pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // finish may already have released the delegate and set it to null, and then this call is
        // skipped.
        if (null != lifecycleDelegate) lifecycleDelegate.onDestroy(this);
        if (null != presenter) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (null != lifecycleDelegate) {
            // Released early and set to null, so onDestroy does not release the delegate a second
            // time.
            lifecycleDelegate.onDestroy(this);
            lifecycleDelegate = null;
        }
        super.finish();
    }

    /**
     * 强制返回按钮纵屏
     */
    @Override
    public void onBackPressed() {
        // In fullscreen, back only leaves fullscreen and returns the view to portrait. Otherwise
        // the activity closes with the bottom-out animation.
        if (inFullscreen && fullscreenView != null) {
            exitFullscreen(fullscreenView);
            orientationHelper.portrait();
            try {
                lifecycleDelegate.getVideoView().asFitPortrait();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.activity_fake, R.anim.activity_bottom_out);
        }
    }

    @Override
    public void setVideos(List<VideoListItemBean> videos) {
        // Advances the page, passes the batch and PAGE_SIZE to the load-more footer, and appends
        // the items after those already shown.
        page ++;
        LoadMoreSupport.loadFinish(loadMoreSupport, videos, Contact.Presenter.PAGE_SIZE);
        videoDataSet.appendData(videos);
    }

    @Override
    public void appendVideos(List<VideoListItemBean> videos) {
        page ++;
        LoadMoreSupport.loadFinish(loadMoreSupport, videos, Contact.Presenter.PAGE_SIZE);
        videoDataSet.appendData(videos);
        // Same as setVideos, but it also realigns the playing row after the new rows are added.
        scrollToPosition(playingPosition);
    }

    /**
     * The state hooks are empty because decorRootView removed the state view.
     */
    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onLoadMoreError(LoadMoreLayout.OnRetryClickListener page) {
        // Shows the retry state in the load-more footer, using the presenter's listener.
        loadMoreSupport.showError(page);
    }

    @Override
    public void onGetArticleBriefInfo(ArticleBriefBean articleBriefBean) {
        // Copies the praise state and the counts into the first row, which holds the launch item,
        // and redraws only that row.
        if (null != articleBriefBean && null != videoDataSet && null != videoDataSet.getItem(0)) {
            VideoListItemBean o = (VideoListItemBean) videoDataSet.getItem(0);
            o.praise = articleBriefBean.praise;
            o.praisecnt = articleBriefBean.praisecnt;
            o.replycnt = articleBriefBean.replycnt;
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onNetWorkChanged(int oldNetWorkState, int newNetWorkState) {
        // Only new state 2 triggers a Wi-Fi autoplay attempt, and only while this activity is in
        // front.
        if (newNetWorkState == 2){
            L.i("tmsg","onNetworkChanged:"+newNetWorkState);
            if (!isFrontendActivity()){
                return;
            }
            autoPlayIfWifi();
        }
    }

    /**
     * 自动播放，仅在WIFI网络下生效
     * <br/>有wantPlayPosition时,处理：setNeedSeek，NotPaused，播放
     */
    private void autoPlayIfWifi(){
        // runOnUiThread runs the block at once on the main thread and otherwise posts it, so the
        // data set and rows are touched only from the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = videoDataSet.getCount();
                L.i("tmsg","autoPlayIfWifi，want display:"+wantPlayPosition +";count:"+count);
                // Wi-Fi is checked again inside the block, so nothing plays on other networks.
                if (!NetStatusWatcherCompact.isWifi()) return;
                // Only a wanted position inside the loaded rows is replayed. For example, with
                // wantPlayPosition 3 and a count of 10, item 3 is marked to seek, unpaused and
                // given priority 1.
                if (wantPlayPosition>=0&&wantPlayPosition<count){
                    VideoListItemBean item2 = (VideoListItemBean) videoDataSet.getItem2(wantPlayPosition);
                    if (item2!=null){
                        item2.setNeedSeek(true);
                        item2.setPaused(false);
                    }
                    setItemPriority(wantPlayPosition,1);
                }else {
                    L.d(TAG,"wantPlayPos is negative");
                }
            }
        });
    }
}
