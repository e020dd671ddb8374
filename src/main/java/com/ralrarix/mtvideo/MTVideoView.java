/*
 * A FrameLayout video player that inflates a layout holding a TXCloudVideoView, a loading bar, a
 * play/pause preview icon, a cover image, an error area and a sliding playback-rate panel, and
 * drives a TXVodPlayer that renders into it. Playback commands go through ControllerWrapper, which
 * sends each command to one active controller and broadcasts state changes (play, pause, resume,
 * stop, progress, error) to every registered controller and to an optional StateListener. The
 * package-private show and notify methods first update the preview icon, loading bar and error
 * area, then tell the wrapper. Setup has a fixed order: the constructor creates the wrapper, then
 * onFinishInflate finds the child views, creates the player and adds the bottom controller and the
 * rate panel. A DisplayIntercept can veto taps that start, resume or pause, and
 * VodPlayerListenerDelegates passes one player listener's callbacks on to a list that holds no
 * duplicates.
 */
package com.ralrarix.mtvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.mtvideo.controller.IMtVideoPlayerController;
import com.ralrarix.mtvideo.external.SelectRateView;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class MTVideoView extends FrameLayout {
    /**
     * Created in setupPlayer during onFinishInflate and null before that, so getVodPlayer,
     * setConfig and the rate panel's listener all depend on inflation having finished.
     */
    private TXVodPlayer vodPlayer;
    private View rootView;
    private ImageView recordPreview;

    /**
     * Background of the preview while paused, stopped or after a failed start, when the preview is
     * visible and a tap should start or resume playback.
     */
    private int playIcon = R.drawable.icon_play_style1;
    /**
     * Background set while playback runs; the preview is hidden at the same time, so this icon is
     * mostly set ahead of time for the next state.
     */
    private int suspendIcon = R.drawable.video_suspend;

    /**
     * Both animators turn the preview between 0 and 90 degrees; they are started only in internal
     * rotation mode.
     */
    private Animator landscapeAnimator;
    private Animator portraitAnimator;

    /**
     * 该模式自动渲染ui的旋转，适用于大部分默认场景
     */
    public static final int ROTATION_MODE_OUTER = 1;
    /**
     * 内部旋转，手动适配特殊需求，这里将弃用这种方式
     */
    @Deprecated public static final int ROTATION_MODE_INTERNAL = 2;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    public @interface OrientationMode {
    }

    /**
     * Defaults to outer mode. The XML attribute replaces it only when it is 1 or 2, and
     * setupPlayer throws for 2, so in practice only outer mode runs.
     */
    private int rotationMode = ROTATION_MODE_OUTER;

    /**
     * Created in each constructor after initView has run, so the wrapper and child layout already
     * exist when the delegates are made.
     */
    private final MTVideoView.VodPlayerListenerDelegates listenerDelegates;

    /**
     * Static convenience form of the instance onDestroy.
     */
    public static void onDestroy(MTVideoView videoView) {
        videoView.onDestroy();
    }

    /**
     * The one- and two-argument constructors chain here with defStyleAttr 0.
     */
    public MTVideoView(@NonNull @SuppressLint("RestrictedApi") Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
        this.listenerDelegates = new VodPlayerListenerDelegates();
    }

    public MTVideoView(@NonNull @SuppressLint("RestrictedApi") Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
        this.listenerDelegates = new VodPlayerListenerDelegates();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Each click on this view first slides the rate panel out of sight and then calls l. Even
        // a null l installs this wrapping handler, so the view still takes clicks and still closes
        // the panel.
        super.setOnClickListener(v -> handleClick(l, v));
    }

    private void handleClick(@Nullable View.OnClickListener l, View v) {
        hideRateContainer();
        if (l != null) {
            l.onClick(v);
        }
    }

    /**
     * Returns true only for the two rotation constants. For example, an attribute value of 3
     * returns false and the mode stays outer.
     */
    private boolean isValidRotationMode(int rotationMode) {
        if (rotationMode != ROTATION_MODE_INTERNAL && rotationMode != ROTATION_MODE_OUTER) {
            return false;
        }
        return true;
    }

    public MTVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MTVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Created in initView during construction, so it is never null once any constructor has
     * returned. The Lombok annotation generates getControllerWrapper.
     */
    @Getter private ControllerWrapper controllerWrapper;

    /**
     * Scales by the display density and truncates toward zero. For example, 80 dp at density 2.0
     * gives 160 px, and at density 1.5 gives 120 px.
     */
    public int dp2px(float dipValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Because a parent is passed, the inflated children are attached to this view and the returned
     * root is this view itself, so the later findViewById calls on rootView search this view's own
     * children.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        rootView = inflate(context, R.layout.layout_motor_video_view, this);
        controllerWrapper = new ControllerWrapper(this);
        if (attrs != null) {
            // Reads only the rotationMode attribute, with defaults from the given style attribute
            // and resource. The TypedArray is recycled right after the value is read.
            TypedArray recordArray = context.obtainStyledAttributes(attrs, R.styleable.MTVideoView, defStyleAttr, defStyleRes);
            final int rotation = recordArray.getInteger(R.styleable.MTVideoView_rotationMode, ROTATION_MODE_OUTER);
            if (isValidRotationMode(rotation)) {
                this.rotationMode = rotation;
            }
            recordArray.recycle();
        }

    }

    public VodPlayerListenerDelegates getListenerDelegates() {
        return listenerDelegates;
    }

    /**
     * 加载中进度条
     */
    private ProgressBar loadingBar;
    /**
     * Holds the bottom playback controller added in initControllers.
     */
    private FrameLayout controllerContainer;
    private MtVideoPlayerController2 controller;

    /**
     * The lookups must come before setupPlayer, because initControllers adds views into
     * controllerContainer and rateContainer. The animators are built here because recordPreview is
     * only found at this point.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cloudVideoView = rootView.findViewById(R.id.video_view);
        cloudVideoView.disableLog(true);
        loadingBar = rootView.findViewById(R.id.progressBar);
        recordPreview = rootView.findViewById(R.id.record_preview);

        this.rateContainer = rootView.findViewById(R.id.mt_video_rate);
        controllerContainer = rootView.findViewById(R.id.mt_video_view_cp_fl);

        landscapeAnimator = ObjectAnimator.ofFloat(recordPreview, "rotation", 0, 90);
        portraitAnimator = ObjectAnimator.ofFloat(recordPreview, "rotation", 90, 0);
        errorInfoText = rootView.findViewById(R.id.mt_video_tv_error_info);
        retryButton = rootView.findViewById(R.id.mt_video_btn_retry);
        errorArea = rootView.findViewById(R.id.mt_video_error_area);
        coverImageView = rootView.findViewById(R.id.cover);
        setupPlayer(cloudVideoView);

        // A tap on the preview takes one of three paths. Started and playing: pause, unless the
        // intercept vetoes it. Started but not playing: resume, unless vetoed. Not started: ask
        // the intercept, then call startPlay.
        recordPreview.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    if (controllerWrapper.hasStarted()) {
                        if (controllerWrapper.onPlaying()) {
                            // 判断是否拦截暂停
                            if (displayIntercept != null && displayIntercept.onRequestStopOrPause(MTVideoView.this)) {
                                return;
                            }
                            // The icon and visibility are set before pause is sent, so the preview
                            // shows the play icon at once.
                            recordPreview.setBackgroundResource(playIcon);
                            recordPreview.setVisibility(VISIBLE);
                            controllerWrapper.pause();
                        } else {
                            // 判断是否允许继续播放
                            if (displayIntercept != null && displayIntercept.onRequestStartOrResume(MTVideoView.this)) {
                                return;
                            }
                            recordPreview.setBackgroundResource(suspendIcon);
                            recordPreview.setVisibility(GONE);
                            // hasStarted was just checked, so the early return inside
                            // resumePlayback does not apply on this path.
                            resumePlayback();
                        }
                    } else {
                        if (displayIntercept != null && displayIntercept.onRequestStartOrResume(MTVideoView.this)) {
                            return;
                        }
                        startPlay();
                    }
                }
            });

    }

    /**
     * Binds a new player to the render view. In internal rotation mode it throws during inflation,
     * so a layout that asks for the deprecated mode fails at once.
     */
    private void setupPlayer(TXCloudVideoView cloudVideoView) {
        vodPlayer = new TXVodPlayer(getContext());
        vodPlayer.setPlayerView(cloudVideoView);
        if (rotationMode == ROTATION_MODE_INTERNAL) {
            throw new RuntimeException("this mode is deprecated!rotationMode use outer instead!");
        } else {
            initControllers();
        }
    }

    /**
     * Slide-in panel for choosing a playback rate. initControllers moves it right by rateOffset to
     * hide it, and show/hideRateContainer animate it between that offset and 0.
     */
    private FrameLayout rateContainer;
    private TextView errorInfoText;
    private Button retryButton;

    /**
     * 80 dp in pixels, the horizontal shift that keeps the rate panel out of sight. It stays 0
     * until initControllers runs.
     */
    private int rateOffset;

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    private SelectRateView rateView;

    /**
     * Builds the one bottom controller and the rate panel. setActivatedController also adds the
     * controller to the wrapper's list, so it receives broadcasts as well as direct commands.
     */
    private void initControllers() {
        controller = new MtVideoPlayerController2(getContext());

        // bottom
        LayoutParams params = new LayoutParams(-1, -2);
        params.gravity = Gravity.BOTTOM;
        controllerContainer.addView(controller, params);
        controller.bindMtVideoView(this, true);
        this.controllerWrapper.setActivatedController(controller);

        // The panel starts hidden by being shifted right by the 80 dp offset.
        rateOffset = dp2px(80);
        rateContainer.setTranslationX(rateOffset);

        //right

        rateView = new SelectRateView(getContext());
        // The rate view fills its container in both dimensions.
        LayoutParams rateLp = new LayoutParams(-1, -1);
        rateContainer.addView(rateView, rateLp);

        rateView.setRateChangeListener(new SelectRateView.RateChangeListener() {
            @Override
            public void onRateChecked(float rate) {
                getVodPlayer().setRate(rate);
                if (controller!=null) {
                    controller.updateRateText(rate);
                }
            }

            // A click closes the panel and passes the rate to the external listener, if one is
            // set.
            @Override public void onClick(float rate) {
                hideRateContainer();
                if (videoRateListener!=null) {
                videoRateListener.onRateClick(rate);
                }
            }
        });

    }

    /**
     * Passed to the wrapper, which stores it and passes it to every registered controller.
     */
    public void setVideoRes(VideoRes videoRes) {
        controllerWrapper.setVideoRes(videoRes);
    }

    /**
     * The error area is hidden and the loading bar shown before starting, so a failing start can
     * undo them. The preview is hidden on success, and on failure it is shown again with the
     * play icon unless the error area is shown. Returns the active controller's result.
     */
    public boolean startPlay() {
        errorArea.setVisibility(GONE);
        onVideoLoading();

        recordPreview.setBackgroundResource(suspendIcon);

        boolean result = controllerWrapper.start(true);
        if (result) {
            recordPreview.setVisibility(GONE);
            return true;
        } else {
            recordPreview.setVisibility(errorArea.getVisibility() == VISIBLE ? GONE : VISIBLE);
            recordPreview.setBackgroundResource(playIcon);
            hideLoading();
        }
        return false;
    }

    /**
     * 停止播放
     */
    public void stopPlay(boolean isNeedClearLastImg) {
        if (controllerWrapper.hasStarted()) {
            controllerWrapper.stop(isNeedClearLastImg);

            recordPreview.setBackgroundResource(playIcon);
            recordPreview.setVisibility(VISIBLE);
            stopPlayback(isNeedClearLastImg);
        }
    }

    /**
     * Assigned in onFinishInflate. It is the surface the player renders into and also receives
     * onPause, onResume and onDestroy from this view.
     */
    private TXCloudVideoView cloudVideoView;

    public TXCloudVideoView getTXCloudVideoView() {
        return cloudVideoView;
    }

    public OnRenderRotationChangedListener getRotationChangedListener() {
        return rotationChangedListener;
    }

    public void setRotationChangedListener(OnRenderRotationChangedListener rotationChangedListener) {
        this.rotationChangedListener = rotationChangedListener;
    }

    /**
     * Forwards to the player, so it must be called after inflation.
     */
    public void setConfig(TXVodPlayConfig config) {
        getVodPlayer().setConfig(config);
    }

    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    /**
     * Hides the preview and sends start(false) to every registered controller before telling the
     * state listener.
     */
    void showPlaying() {
        recordPreview.setBackgroundResource(suspendIcon);
        recordPreview.setVisibility(GONE);
        controllerWrapper.notifyPlay();
    }

    /**
     * Shows the play icon, pauses every controller, then pauses the render view.
     */
    void showPaused() {
        recordPreview.setBackgroundResource(playIcon);
        recordPreview.setVisibility(VISIBLE);
        controllerWrapper.notifyPause();
        cloudVideoView.onPause();
    }

    /**
     * Returns early when the active controller has not started, leaving the preview and
     * controllers unchanged; otherwise it mirrors showPaused in reverse.
     */
    void resumePlayback() {
        if (!controllerWrapper.hasStarted()) return;
        recordPreview.setBackgroundResource(suspendIcon);
        recordPreview.setVisibility(GONE);
        controllerWrapper.notifyResume();
        cloudVideoView.onResume();
    }

    /**
     * Shows the play icon and stops every controller, clearing the last frame when the flag is
     * true.
     */
    void stopPlayback(boolean isNeedClearLastImg) {
        recordPreview.setBackgroundResource(playIcon);
        recordPreview.setVisibility(VISIBLE);
        controllerWrapper.notifyStop(isNeedClearLastImg);
    }

    /**
     * Stops every controller with the last frame cleared, then destroys the render view.
     */
    public void onDestroy() {
        controllerWrapper.notifyStop(true);
        cloudVideoView.onDestroy();
    }

    /**
     * The cast drops any fractional part; for example, 12.9 becomes 12.
     */
    public int getCurrentPlaybackTime() {
        return (int) getVodPlayer().getCurrentPlaybackTime();
    }

    /**
     * Sent to the active controller, or to the wrapper's placeholder when none is set.
     */
    public void asFullLandscape() {
        controllerWrapper.getActivatedController().asLandscape();
    }

    public void asFitPortrait() {
        controllerWrapper.getActivatedController().asPortrait();
    }

    /**
     * Supplies the controller to activate on each rotation in internal mode.
     */
    private InternalControllers internalControllers;

    private boolean isInternalRotationMode() {
        return rotationMode == ROTATION_MODE_INTERNAL;
    }

    /**
     * In internal mode it swaps the active controller and animates the preview to 90 degrees. In
     * every mode it then tells the rotation listener; with no listener, a stack trace is printed
     * and no exception escapes.
     */
    void rotateToLandscape() {
        if (isInternalRotationMode()) {
            if (internalControllers != null)
                controllerWrapper.setActivatedController(internalControllers.onRotateChange2Landscape());
            else {
                throw new NullPointerException("bug! check internalControllers initialize");
            }
            landscapeAnimator.start();
        }

        if (this.rotationChangedListener != null) {
            rotationChangedListener.onChanged2Landscape();
        } else {
            try {
                throw new Exception("has'nt set rotationChangedListener, you cannot control the ui");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors rotateToLandscape: in internal mode it activates the portrait controller and turns
     * the preview back to 0, then calls the listener.
     */
    void rotateToPortrait() {
        if (isInternalRotationMode()) {
            if (internalControllers != null) {
                controllerWrapper.setActivatedController(internalControllers.onRotateChange2Portrait());
            } else {
                throw new NullPointerException("bug! check internalControllers initialize");
            }
            portraitAnimator.start();
        }

        if (this.rotationChangedListener != null) {
            rotationChangedListener.onChanged2Portrait();
        } else {
            try {
                throw new Exception("has'nt set rotationChangedListener, you cannot control the ui");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the UI rotation callbacks; when it is null, rotation requests only print a stack
     * trace.
     */
    private OnRenderRotationChangedListener rotationChangedListener;

    /**
     * Broadcasts through the wrapper, which skips the active controller.
     */
    void notifyProgress(int progress, int duration, int videoType) {
        controllerWrapper.notifyProgressChange(progress, duration, videoType);
    }

    private VideoRateListener videoRateListener;

    /**
     * Overlay with the error text and retry button, shown by showLoadError and hidden by startPlay
     * and reset.
     */
    private ViewGroup errorArea;

    /**
     * Hides the preview, loading bar and controller and shows the error area. The error area and
     * error text get do-nothing click handlers, so taps on them are consumed by those views
     * instead of reaching this view's own click handler. All controllers are then stopped with
     * clearing.
     */
    void showLoadError() {

        recordPreview.setBackgroundResource(playIcon);
        recordPreview.setVisibility(GONE);

        loadingBar.setVisibility(GONE);

        errorInfoText.setText(R.string.mt_video_cannot_load_video);
        errorArea.setVisibility(VISIBLE);
        errorArea.setOnClickListener(MTVideoView::onErrorAreaClick);
        errorInfoText.setOnClickListener(MTVideoView::onErrorInfoClick);
        retryButton.setOnClickListener(v -> retryPlay(v));
        controllerWrapper.setVisibility(GONE);
        controllerWrapper.notifyError();

    }

    /**
     * Kept empty so that setting it makes the text view take and swallow taps.
     */
    private static void onErrorInfoClick(View v) {
        //  禁止点击事件
    }

    private static void onErrorAreaClick(View v) {
        //  禁止点击事件
    }

    /**
     * Retries with the same path as a first start, which hides the error area before starting.
     */
    private void retryPlay(View v) {
        startPlay();
    }

    void notifyCacheProgress(int progress) {
        controllerWrapper.notifyCacheProgressChange(progress);
    }

    /**
     * Only hides the bar; the preview and error area are left as they are.
     */
    void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    /* 显示加载进度 */
    public void onVideoLoading() {
        loadingBar.setVisibility(VISIBLE);
        loadingBar.bringToFront(); // 显示在顶层
    }

    public interface OnRenderRotationChangedListener {

        void onChanged2Landscape();

        void onChanged2Portrait();

    }

    /**
     * Checked by the preview tap handler and by the two intercept methods below; a true result
     * makes the view skip its own start, resume or pause step.
     */
    public interface DisplayIntercept {
        /**
         * 当请求开始或继续播放时，判断是否拦截,如果拦截要实现内部具体逻辑
         *
         * @return 是否拦截 true：拦截，false：不拦截
         */
        boolean onRequestStartOrResume(MTVideoView videoView);

        /**
         * 当请求停止或暂停时，判断是否拦截,如果拦截要实现内部具体逻辑
         *
         * @return 是否拦截 true：拦截，false：不拦截
         */
        boolean onRequestStopOrPause(MTVideoView videoView);
    }

    /**
     * 是否需要拦截开始或继续播放
     */
    public boolean interceptStartOrResume() {
        // Returns false when no intercept is set, meaning the action may proceed.
        if (displayIntercept != null) {
            return displayIntercept.onRequestStartOrResume(this);
        }
        return false;
    }

    /**
     * 是否需要拦截停止或暂停播放
     */
    public boolean interceptStopOrPause() {
        if (displayIntercept != null) {
            return displayIntercept.onRequestStopOrPause(this);
        }
        return false;
    }

    public VideoRes getVideoRes() {
        return controllerWrapper.getVideoRes();
    }

    /**
     * The null check cannot fail after construction, because initView always creates the wrapper.
     */
    public void setStateListener(ControllerWrapper.StateListener stateListener) {
        if (controllerWrapper != null) {
            controllerWrapper.setStateListener(stateListener);
        }

    }

    /**
     * Hides the error area, preview and loading bar only; it does not change the player or
     * controller state.
     */
    public void reset() {
        errorArea.setVisibility(GONE);
        recordPreview.setVisibility(GONE);
        loadingBar.setVisibility(GONE);

    }

    private DisplayIntercept displayIntercept;
    private ImageView coverImageView;

    public void setDisplayIntercept(DisplayIntercept displayIntercept) {
        this.displayIntercept = displayIntercept;

    }

    /**
     * Animates the panel to translation 0 over 200 ms. The null check covers calls made before the
     * panel has been looked up.
     */
    private void showRateContainer() {
        if (rateContainer!=null) {
            rateContainer.animate().translationX(0).setDuration(200);
        }
    }

    /**
     * Animates the panel back to rateOffset over 200 ms. Before initControllers the offset is 0,
     * so the panel would not move.
     */
    private void hideRateContainer() {
        if(rateContainer!=null){
            rateContainer.animate().translationX(rateOffset).setDuration(200);
        }
    }


    /**
     * Tells the external listener first, then slides the panel into view.
     */
    public void onRateClick() {
        if(videoRateListener!=null){
            videoRateListener.showRateView();
        }
        showRateContainer();
    }

    public void setVideoRateListener(VideoRateListener videoRateListener) {
        this.videoRateListener = videoRateListener;
    }

    /**
     * Each direct command (start, pause, seekTo and so on) goes only to the active controller. The
     * notify methods broadcast to the whole list and then to stateListener.
     */
    public static final class ControllerWrapper implements IMtVideoPlayerController {
        /**
         * 利用list进行扩展
         */
        final List<IMtVideoPlayerController> controllers = new ArrayList<>();
        /**
         * Null until setActivatedController is called; getActivatedController then returns the
         * interface's UNINITED_CONTROLLER placeholder instead.
         */
        IMtVideoPlayerController activeController;
        @Getter VideoRes videoRes;
        MTVideoView videoView;

        public ControllerWrapper(MTVideoView videoView) {
            this.videoView = videoView;
        }

        public IMtVideoPlayerController getActivatedController() {
            return activeController == null ? UNINITED_CONTROLLER : activeController;
        }

        /**
         * The new active controller is also registered for broadcasts. A controller that was
         * active before stays in the list until removeController is called.
         */
        public void setActivatedController(IMtVideoPlayerController activeController) {
            this.activeController = activeController;
            addController(activeController);
        }

        /**
         * Duplicates are found with equals, so a controller is added at most once and receives
         * each broadcast once.
         */
        public void addController(IMtVideoPlayerController controller) {
            if (controllers.contains(controller)) {
                return;
            }
            this.controllers.add(controller);
        }

        public void removeController(IMtVideoPlayerController controller) {
            this.controllers.remove(controller);
        }

        @Override public void asFit() {
            getActivatedController().asFit();

        }

        @Override public void asFull() {
            getActivatedController().asFull();

        }

        @Override public void asLandscape() {
            getActivatedController().asLandscape();

        }

        @Override public void asPortrait() {
            getActivatedController().asPortrait();

        }

        /**
         * Stores the value, sets it on every listed controller, then sets it on the active one
         * again. The active controller therefore receives it twice when it is in the list, and
         * once, as the placeholder, when none is active.
         */
        @Override public void setVideoRes(VideoRes videoRes) {
            this.videoRes = videoRes;
            for (IMtVideoPlayerController controller : controllers) {
                controller.setVideoRes(videoRes);
            }
            getActivatedController().setVideoRes(videoRes);
        }


        /**
         * Returns the active controller's result, which startPlay uses to decide whether the
         * preview is hidden.
         */
        @Override public boolean start(boolean fromStart) {
            return getActivatedController().start(fromStart);
        }

        @Override public void resume() {
            getActivatedController().resume();
        }

        @Override public void pause() {
            getActivatedController().pause();

        }

        @Override public void stop(boolean isNeedClearLastImg) {
            getActivatedController().stop(isNeedClearLastImg);

        }

        @Override public void seekTo(int progress, boolean fromUser) {
            getActivatedController().seekTo(progress, fromUser);

        }

        @Override public void seekTo(int progress, int smoothSpeed, boolean fromUser) {
            getActivatedController().seekTo(progress, smoothSpeed, fromUser);

        }

        /**
         * Same pattern as setVideoRes: every listed controller first, then the active one once
         * more.
         */
        @Override public void fixDurationBug(int newDuration, int currentProgress) {
            for (IMtVideoPlayerController controller : controllers) {
                controller.fixDurationBug(newDuration, currentProgress);
            }
            getActivatedController().fixDurationBug(newDuration, currentProgress);
        }

        @Override public boolean onPlaying() {
            return getActivatedController().onPlaying();
        }

        @Override public boolean hasStarted() {
            return getActivatedController().hasStarted();
        }


        /**
         * Pauses every listed controller, including the active one, before the listener's onPause.
         */
        void notifyPause() {
            for (IMtVideoPlayerController controller : controllers) {
                controller.pause();
            }
            if (stateListener != null) {
                stateListener.onPause();
            }
        }

        void notifyResume() {
            for (IMtVideoPlayerController controller : controllers) {
                controller.resume();
            }
            if (stateListener != null) {
                stateListener.onResume();
            }
        }

        /**
         * Sends start(false) to every listed controller, then gives this view to the listener's
         * onPlay.
         */
        void notifyPlay() {
            for (IMtVideoPlayerController controller : controllers) {
                controller.start(false);
            }
            if (stateListener != null) {
                stateListener.onPlay(this.videoView);
            }
        }

        void notifyStop(boolean isNeedClearLastImg) {
            for (IMtVideoPlayerController controller : controllers) {
                controller.stop(isNeedClearLastImg);
            }
            if (stateListener != null) {
                stateListener.onStop();
            }
        }

        /**
         * Every controller except the active one gets seekTo(progress, false). For example, with A
         * active and B also listed, progress 30 leads to B.seekTo(30, false) alone, then the
         * listener receives 30 with the duration and type.
         */
        void notifyProgressChange(int progress, int duration, int videoType) {
            for (IMtVideoPlayerController controller : controllers) {
                if (controller == getActivatedController()) {
                    continue;
                }
                controller.seekTo(progress/*new progress*/, false);
            }
            if (stateListener != null) {
                stateListener.onProgressChange(progress, duration, videoType);
            }
        }

        /**
         * Like notifyProgressChange: the active controller is skipped and the others receive the
         * cached progress.
         */
        void notifyCacheProgressChange(int progress) {
            for (IMtVideoPlayerController controller : controllers) {
                if (controller == getActivatedController()) continue;

                controller.onCacheProgressChange(progress);
            }
            if (stateListener != null) {
                stateListener.onCacheProgressChange(progress);
            }
        }

        /**
         * The wrapper itself ignores cache progress; broadcasting goes through
         * notifyCacheProgressChange.
         */
        @Override public void onCacheProgressChange(int progress) {

        }

        @Override public void setActive(boolean isActive) {
            getActivatedController().setActive(isActive);
        }

        @Override public void setVisibility(int visibility) {
            getActivatedController().setVisibility(visibility);
        }

        @Override public View asView() {
            return getActivatedController().asView();
        }


        /**
         * Lombok generates setStateListener, which MTVideoView.setStateListener calls. At most one
         * listener is held, and a new one replaces the old.
         */
        @Setter private StateListener stateListener;

        /**
         * Stops every listed controller with the last frame cleared, then tells the listener which
         * view failed.
         */
        public void notifyError() {
            for (IMtVideoPlayerController controller : controllers) {
                controller.stop(true);
            }
            if (stateListener != null) {
                stateListener.onError(this.videoView);
            }
        }

        public interface StateListener {

            boolean isFrontend();

            void onPlay(MTVideoView videoView);

            void onPause();

            void onResume();

            void onStop();

            void onProgressChange(int progress, int duration, int videoType);

            void onCacheProgressChange(int progress);

            void onError(MTVideoView videoView);
        }

        /**
         * Empty defaults for every callback except isFrontend, which subclasses must still
         * provide. onPlay records the time, so overrides must call super for inWobble to work.
         */
        public static abstract class SimpleStateListener implements StateListener {
            /**
             * Length of the window after onPlay during which inWobble returns true.
             */
            private static final long WOBBLE_INTERVAL_MS = 10L;// 颤动间隔毫秒
            private long lastPlayTime;

            @Override public void onPause() {

            }

            @Override public void onResume() {

            }

            @Override public void onStop() {

            }

            @Override public void onCacheProgressChange(int progress) {

            }

            @Override public void onError(MTVideoView videoView) {

            }

            /**
             * True only while less than 10 ms has passed since the last onPlay. For example, with
             * onPlay at 1000, a call at 1005 gives true and a call at 1010 gives false. Before any
             * onPlay, lastPlayTime is 0, so it returns false.
             */
            protected boolean inWobble() {// 判断是否在颤动时间内
                return System.currentTimeMillis() < lastPlayTime + WOBBLE_INTERVAL_MS;
            }

            @CallSuper @Override public void onPlay(MTVideoView videoView) {
                lastPlayTime = System.currentTimeMillis();
            }

            @Override public void onProgressChange(int progress, int duration, int videoType) {

            }
        }
    }

    /**
     * Passes each player callback to the registered listeners in the order they were added. Adding
     * an equal listener again has no effect, and null entries are skipped when callbacks are
     * passed on.
     */
    public static final class VodPlayerListenerDelegates implements ITXVodPlayListener {
        private final List<ITXVodPlayListener> listeners = new ArrayList<>();

        public void addListener(ITXVodPlayListener listener) {
            if (listeners.contains(listener)) return;
            listeners.add(listener);
        }

        /**
         * Returns true only if the listener was in the list and has been removed.
         */
        public boolean removeListener(ITXVodPlayListener listener) {
            return listeners.remove(listener);
        }

        @Override public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            for (ITXVodPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onPlayEvent(player, event, param);
                }
            }
        }

        @Override public void onNetStatus(TXVodPlayer player, Bundle status) {
            for (ITXVodPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onNetStatus(player, status);
                }
            }
        }
    }
}
