/*
 * Fills one video card on a detail page and runs its player. setData sizes the cover, blurred
 * backdrop and player area from the screen width. If the item is the play target, it asks
 * ItemInteract to attach a shared player through the AdapterMtVideoViewBinder and may start it;
 * otherwise it leaves a clickable mask over a stopped card. Player callbacks from the state
 * listener update the mask, controller and slim progress bar and are forwarded to ItemInteract
 * with the adapter position and current orientation. A doze mode slides the controller away three
 * seconds after it is shown, and a tap on the player switches between doze and the visible
 * controller.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.ScreenUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.mtvideo.MTVideoView;
import com.ralrarix.mtvideo.VideoRateListener;
import com.ralrarix.mtvideo.adapter.AdapterMtVideoViewBinder;
import com.ralrarix.mtvideo.res.StringUrlRes;
import com.tencent.rtmp.TXVodPlayConfig;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 视频的viewholder
 * 详情页面的视频区域
 */
public class VideoVH2 extends AbsViewHolder2<VideoVO2> {

    /**
     * Its left and right margins are subtracted from the screen width in setData to get the width
     * used for the cover, backdrop and player.
     */
    @BindView(R.id.video_ll_container)
    LinearLayout videoContainer;

    @BindView(R.id.img_blur)
    ImageView imgBlur;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_duration)
    TextView tvDuration;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Slim bar fed with the play percent in onProgressChange; it is shown only after the
     * controller slides out, and only when getVideoType() returns 331.
     */
    @BindView(R.id.item_video_tiny_progress)
    ProgressBar dozeProgressBar;

    /**
     * Overlay shown whenever this card is not playing; it is brought to front repeatedly so it
     * stays above the player placed in flStub, and tapping it requests a preview.
     */
    @BindView(R.id.vh_video_fl_mask)
    FrameLayout flMask;

    /**
     * Container into which the binder places the attached player view.
     */
    @BindView(R.id.vh_video_fl_stub)
    FrameLayout flStub;

    /**
     * Set in setData; the state listener, binder callbacks and doze logic all read it, so they
     * depend on setData having run first.
     */
    private VideoVO2 video;
    private ItemInteract interact;

    /**
     * Zero or negative values are reported as 332 by getVideoType.
     */
    int videoType;

    public VideoVO2 getData() {
        return video;
    }

    /**
     * Implemented by the list owner: it attaches the shared player (callBind), can hold off
     * autoplay (needIntercept), receives play/pause/resume/stop with position and orientation, and
     * through isFrontend decides whether progress ticks pause playback.
     */
    public interface ItemInteract {

        void callBind(AdapterMtVideoViewBinder binder);

        void notifyVideoPlay(int position, VideoVO2 video, MTVideoView mtVideoView, int orientation);

        void notifyVideoStop(int position, VideoVO2 video, MTVideoView mtVideoView, int orientation);

        void notifyVideoPause(int position, VideoVO2 video, MTVideoView mtVideoView, int orientation);

        void notifyVideoResume(int position, VideoVO2 video, MTVideoView mtVideoView, int orientation);

        void try2Preview(int position, VideoVO2 video);

        boolean needIntercept(MTVideoView mtVideoView, VideoVO2 video, int position);

        void onAttachedToWindow(VideoVH2 holder, VideoVO2 item);

        void onDetachedFromWindow(VideoVH2 holder, VideoVO2 item);

        void callOnLandscape(MTVideoView mtVideoView, VideoVO2 video);

        void callOnPortrait(MTVideoView mtVideoView, VideoVO2 video);

        boolean isFrontend();

        void onRateClick(float rate);

        void onDozeOrNormal(boolean doze, int orientation);
    }

    /**
     * Does nothing until both interact and a bound video exist; otherwise sets the item's priority
     * to 3 and asks the owner to preview this position.
     */
    private View.OnClickListener maskClickListener = v -> {

        if (interact != null && video != null) {
            video.setPriority(3);
            interact.try2Preview(getAdapterPosition(), video);
        }
    };

    /**
     * Updated only by rotationListener and passed along with every play, pause, resume, stop and
     * doze notification.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private MTVideoView.ControllerWrapper.StateListener stateListener;
    /**
     * Created once in setupPlayer; getMtVideoHolder returns the player currently attached through
     * it, or null when none is.
     */
    public AdapterMtVideoViewBinder mtVideoViewBinder;

    /**
     * 为true时不向外部通知停止事件
     */
    private boolean stopSuppressed = false;

    /**
     * setupPlayer reads flMask, flStub and dozeProgressBar, so those views must already be bound
     * when this constructor runs it.
     */
    public VideoVH2(View itemView, ItemInteract interact) {
        super(itemView);

        this.interact = interact;
        setupPlayer();
    }

    private void setupPlayer() {

        /**
         * 状态事件处理
         * */
        stateListener = new MTVideoView.ControllerWrapper.SimpleStateListener() {
            // Hides the mask, shows the controller (which arms the doze timer) and clears
            // stopSuppressed. If progress was recorded earlier, it seeks to the saved playback
            // time, given the raw duration, before notifying the owner.
            @Override
            public void onPlay(MTVideoView videoView) {
                super.onPlay(videoView);

                videoView.setBackgroundResource(R.drawable.transparent);
                flMask.setVisibility(View.GONE);

                showController();

                stopSuppressed = false;


                // needSeek is set by onProgressChange, so a replay after a stop continues from the
                // stored playbackTimes; a NullPointerException from a detached player is caught
                // and the seek skipped.
                if (video != null && video.isNeedSeek()) {
                    video.setPlayTarget(true);
                    try {
                        int time = video.getRawDuration();
                        int progress = video.getPlaybackTimes();

                        mtVideoViewBinder.getMtVideoHolder().getControllerWrapper().seekTo(progress, time, true);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                if (interact != null) {
                    interact.notifyVideoPlay(getAdapterPosition(), video, mtVideoViewBinder.getMtVideoHolder(), orientation);
                }
            }

            // False whenever no interact is set, which makes every progress tick pause the player.
            @Override
            public boolean isFrontend() {
                return interact != null && interact.isFrontend();
            }

            @Override
            public void onResume() {
                super.onResume();
                video.setPlayTarget(true);
                if (interact != null) {
                    interact.notifyVideoResume(getAdapterPosition(), video, mtVideoViewBinder.getMtVideoHolder(), orientation);
                }
            }

            // Clearing playTarget makes later showController and enterDoze calls hide the slim bar
            // and skip the controller animation for this item.
            @Override
            public void onPause() {
                super.onPause();
                if (null != video) {
                    video.setPlayTarget(false);
                }

                if (interact != null) {
                    interact.notifyVideoPause(getAdapterPosition(), video, mtVideoViewBinder.getMtVideoHolder(), orientation);
                }
            }

            // Records the percent, flags needSeek and stores the current playback time. The slim
            // bar uses max 100, so progress is read as a percent, e.g. 42 fills 42%.
            @Override
            public void onProgressChange(int progress, int time, int status) {
                if (null != video) {
                    video.setNeedSeek(true);
                    video.setPercent(progress);

                    try {
                        if (mtVideoViewBinder != null && mtVideoViewBinder.getMtVideoHolder() != null) {
                            video.setPlaybackTimes(mtVideoViewBinder.getMtVideoHolder().getCurrentPlaybackTime());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (getVideoType() == 331) {
                        dozeProgressBar.setMax(100);
                        dozeProgressBar.setProgress(progress);
                    }
                }
                // Checked on every tick, so playback that continues while the screen is not in
                // front is paused at the next progress update.
                boolean is = isFrontend();
                if (!is) {
                    try {
                        mtVideoViewBinder.getMtVideoHolder().getControllerWrapper().pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(MTVideoView videoView) {
                super.onError(videoView);
                // Replaces the player background with the same drawable used as the cover
                // placeholder.
                videoView.setBackgroundResource(R.drawable.video_bg_heng2);
            }

            // Puts the mask back on top and hides the slim bar for type 331; notifyVideoStop is
            // skipped while stopSuppressed is true, which setData sets for non-target items and
            // onPlay clears.
            @Override
            public void onStop() {
                flMask.setVisibility(View.VISIBLE);
                flMask.bringToFront();

                if (getVideoType() == 331) {
                    dozeProgressBar.setVisibility(View.GONE);
                }

                if (interact != null && !stopSuppressed) {
                    interact.notifyVideoStop(getAdapterPosition(), video, mtVideoViewBinder.getMtVideoHolder(), orientation);
                }
            }
        };

        /**
         * 播放器绑定事件
         * */
        AdapterMtVideoViewBinder.IBinderExtension binderExtension = new AdapterMtVideoViewBinder.IBinderExtension() {

            // Runs when a player is attached through the binder and reads video, so callBind must
            // only happen after setData has assigned it; errors while loading the cover are caught
            // and printed.
            @Override
            public void onBind(MTVideoView mtVideoView) {

                mtVideoView.setVisibility(View.VISIBLE);
                try {
                    mtVideoView.getCoverImageView().setVisibility(View.VISIBLE);
                    loadBlurCover(mtVideoView.getCoverImageView(), video.getCoverUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new config is built on every bind, each pointing at the application's video
                // cache folder.
                TXVodPlayConfig defaultPlayerConfig = new TXVodPlayConfig();

                /*
                 * 设置缓存路径
                 */
                defaultPlayerConfig.setCacheFolderPath(MyApplication.getInstance().getVideoCachePath());

                mtVideoView.setConfig(defaultPlayerConfig);

                // Taps on the player itself toggle between doze and the visible controller.
                mtVideoView.setOnClickListener(v -> onViewClick(v));

                mtVideoView.getControllerWrapper().setStateListener(stateListener);

                mtVideoView.setVideoRes(new StringUrlRes(video.getVideoUrl()));

                mtVideoView.setRotationChangedListener(rotationListener);
                // Rate taps are passed to the owner; showing the rate view enters doze so the
                // controller slides out of its way.
                mtVideoView.setVideoRateListener(new VideoRateListener() {
                    @Override
                    public void onRateClick(float rate) {
                        if (interact != null) {
                            interact.onRateClick(rate);
                        }
                    }

                    @Override
                    public void showRateView() {
                        enterDoze();
                    }
                });

            }

            /**
             * View上层的点击事件
             * 当自身没有接管的时候，外面的View没有获得焦点自然会走这个方法
             * */
            private void onViewClick(View v) {
                if (VideoVH2.this.dozing) {
                    VideoVH2.this.showController();
                } else {
                    VideoVH2.this.enterDoze();
                }
            }

            // Only the click listener is removed; the state listener, rate listener and rotation
            // listener stay on the player.
            @Override
            public void onUnbind(MTVideoView mtVideoView) {
                mtVideoView.setOnClickListener(null);

            }
        };

        // Initial player size is full width by 180dp; setData replaces it with a 16:9 size.
        mtVideoViewBinder = new AdapterMtVideoViewBinder(flStub,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDpToPx(getContext(), 180.0F)),
                binderExtension);

        flMask.bringToFront();
        flMask.setOnClickListener(maskClickListener);

        // Also resets dozing to false; the bar stays hidden until the first doze for type 331.
        hideDozeProgress();
    }

    /**
     * Each handler notifies the owner before updating orientation, so the owner's callback runs
     * while the field still holds the previous orientation.
     */
    private MTVideoView.OnRenderRotationChangedListener rotationListener = new MTVideoView.OnRenderRotationChangedListener() {
        @Override
        public void onChanged2Landscape() {
            if (getCurrentVideoView() != null && video != null && interact != null) {
                interact.callOnLandscape(getCurrentVideoView(), video);
            }
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }

        @Override
        public void onChanged2Portrait() {
            if (getCurrentVideoView() != null && video != null && interact != null) {
                interact.callOnPortrait(getCurrentVideoView(), video);
            }
            orientation = Configuration.ORIENTATION_PORTRAIT;
        }

        private MTVideoView getCurrentVideoView() {
            return mtVideoViewBinder == null ? null : mtVideoViewBinder.getMtVideoHolder();
        }
    };

    /**
     * 是否处于微停转态
     */
    private boolean dozing = false;
    /**
     * 微停转态动画
     */
    private YoYo.YoYoString hideAnimation;

    /**
     * 正常转态动画
     */
    private YoYo.YoYoString showAnimation;

    /**
     * 显示正常状态的播放控制器：播放／暂停等按钮
     * 等三秒。微停状态时候，最底端会有一条条状百分比。。
     */
    private void showController() {

        // Cancelling the pending dozeTask first keeps repeated calls from stacking timers; each
        // call restarts the three-second wait.
        dozing = false;
        itemView.removeCallbacks(dozeTask);

        if (!video.isPlayTarget()) { //插播视频不显示控制器，不显示引导
            hideDozeProgress();
            return;
        }

        // Stops a slide-out still in progress before the controller is made visible and slid back
        // in.
        if (hideAnimation != null) {
            hideAnimation.stop(true);
        }

        MTVideoView videoView = mtVideoViewBinder.getMtVideoHolder();

        if (videoView != null) {
            videoView.getControllerWrapper().setVisibility(View.VISIBLE);

            // A slide-in already running is left alone, so quick repeated taps don't restart the
            // 200 ms animation.
            if (null == showAnimation || !showAnimation.isRunning()) {
                YoYo.YoYoString animation = YoYo.with(Techniques.SlideInUp)
                        .duration(200)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                if (getVideoType() == 331) {
                                    dozeProgressBar.setVisibility(View.GONE);
                                }
                            }
                        })
                        .playOn(videoView.getControllerWrapper()
                                .getActivatedController().asView());

                showAnimation = animation;
            }
        }

        if (interact != null) {
            interact.onDozeOrNormal(false, orientation);
        }

        flMask.bringToFront();
        // Re-arms doze: after 3000 ms without another showController call, enterDoze runs.
        itemView.postDelayed(dozeTask, 3000);
    }

    /**
     * Posted on itemView so it can be cancelled with removeCallbacks in showController and in
     * setData's non-target branch.
     */
    private Runnable dozeTask = new Runnable() {
        @Override
        public void run() {
            enterDoze();
        }
    };

    private void hideDozeProgress() {
        dozing = false;
        dozeProgressBar.setVisibility(View.GONE);
    }

    /**
     * Sets dozing before any early return, so the next tap calls showController even when the item
     * is not the play target or no player is attached. After a 200 ms slide-out the controller is
     * set GONE and, for type 331, the slim bar appears on top; the owner is told about doze with
     * the current orientation.
     */
    private void enterDoze() {

        dozing = true;

        if (showAnimation != null) {
            showAnimation.stop(true);
        }

        if (!video.isPlayTarget()) { //插播视频不显示控制器，不显示引导
            hideDozeProgress();
            return;
        }

        MTVideoView videoView = mtVideoViewBinder.getMtVideoHolder();

        if (videoView != null) {
            if (null == hideAnimation || !hideAnimation.isRunning()) {
                YoYo.YoYoString animation = YoYo.with(Techniques.SlideOutDown)
                        .duration(200)
                        .withListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (getVideoType() == 331) {
                                    dozeProgressBar.setVisibility(View.VISIBLE);
                                    dozeProgressBar.bringToFront();
                                }
                                videoView.getControllerWrapper().setVisibility(View.GONE);
                            }
                        })
                        .playOn(videoView
                                .getControllerWrapper()
                                .getActivatedController().asView());
                hideAnimation = animation;
            }
        }

        if (interact != null) {
            interact.onDozeOrNormal(true, orientation);
        }

        flMask.bringToFront();
    }

    /**
     * With a 1080px screen and 30px side margins, realWidth is 1020. A wide video gets a 1020×573
     * cover (1020*9/16 in integer math) and no backdrop. Otherwise the backdrop is 1020×573 and
     * the cover keeps the video's ratio at that height, e.g. a 720×1280 resolution gives
     * 573*720/1280 = 322px wide.
     */
    @Override
    public void setData(VideoVO2 data) {
        this.video = data;
        Point resolution = this.video.parseResolution();

        // The arrow's visibility follows the description's, so both appear or vanish together.
        if (!TextUtils.isEmpty(video.getDesc())) {
            tvDesc.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
            imgArrow.setVisibility(View.GONE);
        }
        tvDesc.setText(video.getDesc());

        ViewGroup.MarginLayoutParams containerMarginParams = (ViewGroup.MarginLayoutParams) videoContainer.getLayoutParams();
        int margin = containerMarginParams.leftMargin + containerMarginParams.rightMargin;

        int realWidth = ScreenUtil.getScreenWidth(getContext()) - margin;


        ViewGroup.LayoutParams coverLp = imgCover.getLayoutParams();
        ViewGroup.LayoutParams blurLp = imgBlur.getLayoutParams();


        /* 按照规则处理，
            1. 是竖版属性的视频，平铺撑满宽度展示，且不显示模糊的背景
            2. 其他全部刁钻的比率，均设置模糊背景，真实视频内容按照比例展示。
         */
        if (this.video.isWideVideoInPortrait()) {
            imgBlur.setVisibility(View.INVISIBLE);

            coverLp.height = realWidth * 9 / 16;
            coverLp.width = realWidth;

            imgCover.setLayoutParams(coverLp);

        } else {
            blurLp.width = realWidth;
            blurLp.height = blurLp.width * 9 / 16;

            coverLp.height = blurLp.height;
            coverLp.width = coverLp.height
                    * resolution.x //width
                    / resolution.y; //height

            imgBlur.setLayoutParams(blurLp);
            imgBlur.setVisibility(View.VISIBLE);
            imgCover.setLayoutParams(coverLp);

            loadBlurCover(imgBlur, video.getCoverUrl());
        }

        // The player is always realWidth by 16:9, whatever the video's aspect. The WRAP_CONTENT
        // height is overwritten here.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = realWidth * 9 / 16;
        layoutParams.width = realWidth;
        mtVideoViewBinder.resetLayoutParams(layoutParams);


        // Center-cropped cover with the same placeholder drawable the player uses for errors.
        ImageLoader.Factory.with(getContext())
                .custom(imgCover, RequestOptions.centerCropTransform())
                .loadImg(imgCover, video.getCoverUrl(), R.drawable.video_bg_heng2);


        tvDuration.setText(CommonUtil.isNull(video.getDuration()));

        // callBind lets the owner attach the shared player here; if none is attached, the method
        // logs and returns with the mask still visible. Otherwise playback starts unless
        // needIntercept returns true.
        if (video.isPlayTarget()) {
            interact.callBind(mtVideoViewBinder);
            flMask.bringToFront();


            MTVideoView videoView = mtVideoViewBinder.getMtVideoHolder();
            if (videoView == null) {
                L.e("lmsg", "you must bind an non null mtVideoView");
                return;
            }

            if (!interact.needIntercept(videoView, video, getAdapterPosition())) {
                flMask.setVisibility(View.GONE);
                videoView.startPlay();
            }
        } else {
            // Suppresses stop notifications so onStop from this holder doesn't reach
            // notifyVideoStop until the next onPlay; the doze timer is cancelled and the slim bar
            // reset to 0 for type 331.
            stopSuppressed = true;
            itemView.removeCallbacks(dozeTask);
            flMask.setVisibility(View.VISIBLE);
            flMask.bringToFront();

            if (getVideoType() == 331) {
                dozeProgressBar.setProgress(0);
                dozeProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the webp form of the cover URL through a blur transformation; the same drawable serves
     * as placeholder, fallback and error image.
     */
    private void loadBlurCover(ImageView imageView, String cover) {
        ImageLoader.Factory.with(imageView)
                .custom(imageView)
                .load(GlideUrlFactory.webp(cover))
                .placeholder(R.drawable.video_bg_heng2)
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                .into(imageView);
    }

    /**
     * Forwards attach and detach with the current video, which is still null if setData has not
     * run yet.
     */
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (interact != null) {
            interact.onAttachedToWindow(this, video);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (interact != null) {
            interact.onDetachedFromWindow(this, video);
        }
    }

    /**
     * Unset or non-positive types fall back to 332, so the 331-only slim bar stays hidden by
     * default.
     */
    public int getVideoType() {
        return this.videoType <= 0 ? 332 : videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * Every holder it creates shares the single ItemInteract given here.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract itemInteract) {
            this.interact = itemInteract;
        }

        @Override
        public AbsViewHolder2<VideoVO2> createViewHolder(ViewGroup parent) {
            // Inflating with a null root means layout_ attributes on the layout's root are not
            // applied to the returned view.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detailset_video, null);
            return new VideoVH2(view, interact);
        }
    }

}
