/*
 * Wraps one TXVodPlayer that renders into one TXCloudVideoView, and turns the player's events into
 * overlays: a loading spinner, a progress bar, and an error area with a retry button. Calls come
 * in through start, pause, resume and stopPlay, which update the videoPlaying and paused flags and
 * may tell the StateListener. Player events come back through the listener built in
 * createPlayListener; they drive the overlays and the remaining callbacks. notifyStop is shared by
 * stopPlay and the play-end event. reset clears the same state without callbacks, and destroy
 * detaches the player listener for good.
 */
package com.ralrarix.motorfans.modules.video.mini;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The small video of a feed card: a VOD player and its render view with a thin progress bar and
 * loading/error overlays. It keeps whether the video was started and whether it is paused, and
 * tells its StateListener what happens (play, pause, resume, stop, progress, error). reset puts it
 * back to its first state without telling anyone, as a recycled card needs.
 */
public class MiniVideoView2 extends FrameLayout implements IMiniVideoView {

    private TXCloudVideoView playerView;
    private ProgressBar playProgressBar;
    private ProgressBar loadingBar;
    private ViewGroup errorArea;
    private TextView errorInfoText;
    private Button retryButton;

    /**
     * Created and bound to playerView once, in the constructor. getVodPlayer returns this same
     * instance, so calls made on it from outside skip the videoPlaying and paused flags kept here.
     */
    private final TXVodPlayer vodPlayer;
    private StateListener stateListener;
    private VideoRes videoRes;

    /** start was asked for and the video has not stopped since. */
    private boolean videoPlaying;
    /**
     * Set by pause and cleared by start, resume, stopPlay and reset. It is read only through
     * isPaused, which also requires videoPlaying.
     */
    private boolean paused;
    /**
     * Lets destroy run once; nothing else reads it.
     */
    private boolean destroyed;

    public MiniVideoView2(Context context) {
        this(context, null);
    }

    public MiniVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this frame, so the findViewById calls below find its children.
        inflate(context, R.layout.app_view_mini_video, this);
        playerView = findViewById(R.id.mini_video_player_view);
        playProgressBar = findViewById(R.id.mini_video_progress);
        loadingBar = findViewById(R.id.progressBar);
        errorArea = findViewById(R.id.mini_video_error_area);
        errorInfoText = findViewById(R.id.mini_video_tv_error_info);
        retryButton = findViewById(R.id.mini_video_btn_retry);
        playerView.disableLog(true);
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setPlayerView(playerView);
        vodPlayer.setVodListener(createPlayListener());
        // Retry calls the plain start(), so the tap itself sends no onPlay. The listener hears
        // onPlay from PLAY_BEGIN if playback begins.
        retryButton.setOnClickListener(v -> start());
        // An empty listener makes the error area clickable, so taps on it are consumed and do not
        // reach the views beneath.
        errorArea.setOnClickListener(v -> { });
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void clearStateListener() {
        this.stateListener = null;
    }

    @Override
    public void setVideoRes(VideoRes res) {
        this.videoRes = res;
    }

    @Override
    public VideoRes getVideoRes() {
        return videoRes;
    }

    @Override
    public TXVodPlayer getVodPlayer() {
        return vodPlayer;
    }

    @Override
    public void setConfig(TXVodPlayConfig config) {
        vodPlayer.setConfig(config);
    }

    @Override
    public boolean start() {
        // With no source, no flag or overlay changes and false is returned.
        if (videoRes == null) {
            return false;
        }
        paused = false;
        // A return of 0 is taken as success: the error overlay hides, and the spinner is raised
        // above the other children until a first-frame, prepared or begin event hides it.
        if (videoRes.startPlay(vodPlayer) == 0) {
            videoPlaying = true;
            errorArea.setVisibility(GONE);
            loadingBar.setVisibility(VISIBLE);
            loadingBar.bringToFront();
            return true;
        }
        videoPlaying = false;
        return false;
    }

    @Override
    public boolean start(boolean notifyListener) {
        boolean started = start();
        // With notifyListener set, onPlay is sent whether or not the start worked, and onError
        // follows on failure. For example, a null videoRes gives onPlay, then onError, and returns
        // false.
        if (notifyListener && stateListener != null) {
            stateListener.onPlay(this);
            if (!started) stateListener.onError(this);
        }
        return started;
    }

    @Override
    public int stopPlay(boolean clearLastImage) {
        // Returns 0 without touching the player when no start is in effect, so a second call in a
        // row sends no second onStop.
        if (!videoPlaying) return 0;
        paused = false;
        // The listener hears onStop before the player is stopped. The value returned is the
        // player's own result.
        notifyStop();
        return vodPlayer.stopPlay(clearLastImage);
    }

    /** Stops the video if it was started (the listener hears onStop). */
    public void makeSureStop(boolean clearLastImage) {
        stopPlay(clearLastImage);
    }

    /** Back to the first state: nothing playing, no overlay, empty progress; nobody is told. */
    public void reset() {
        // The player is stopped, with its last frame cleared, only while a start is still in
        // effect.
        if (videoPlaying) {
            vodPlayer.stopPlay(true);
        }
        videoPlaying = false;
        paused = false;
        errorArea.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        // Both primary and secondary progress go back to 0, and the bar stays hidden until the
        // next PLAY_BEGIN shows it.
        playProgressBar.setProgress(0);
        playProgressBar.setSecondaryProgress(0);
        playProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isPlaying() {
        // Reads the player's own state rather than the videoPlaying flag kept here.
        return vodPlayer.isPlaying();
    }

    /** Started and then paused. */
    public boolean isPaused() {
        return videoPlaying && paused;
    }

    @Override
    public void pause() {
        // paused is set even when nothing was started; isPaused still reports false then, because
        // it also needs videoPlaying.
        vodPlayer.pause();
        paused = true;
        // onPause is skipped while the listener's ignore flag is set. The flag is not cleared
        // here, so later pauses stay silent until someone clears it.
        if (stateListener != null && !stateListener.isPauseCallbackIgnore()) {
            stateListener.onPause();
        }
    }

    @Override
    public void setPauseCallbackIgnore(boolean ignore) {
        // The flag lives in the listener. With no listener set, the call is dropped, and a newly
        // set listener starts from its own flag.
        if (stateListener != null) stateListener.setPauseCallbackIgnore(ignore);
    }

    @Override
    public void resume() {
        // Unlike pause, resume does not consult the ignore flag: onResume goes to any listener
        // that is set.
        vodPlayer.resume();
        paused = false;
        if (stateListener != null) stateListener.onResume();
    }

    @Override
    public void destroy() {
        // A second call returns at once. The first stops the player and clears its last frame,
        // detaches the play listener so no later event touches the overlays, and releases the
        // render view; no onStop is sent.
        if (destroyed) return;
        destroyed = true;
        vodPlayer.stopPlay(true);
        vodPlayer.setVodListener(null);
        playerView.onDestroy();
    }

    @Override
    public float getCurrentPlaybackTime() {
        return vodPlayer.getCurrentPlaybackTime();
    }

    @Override
    public float getBufferDuration() {
        return vodPlayer.getBufferDuration();
    }

    @Override
    public float getDuration() {
        return vodPlayer.getDuration();
    }

    @Override
    public float getPlayableDuration() {
        return vodPlayer.getPlayableDuration();
    }

    @Override
    public void setRenderRotation(int rotation) {
        vodPlayer.setRenderRotation(rotation);
    }

    @Override
    public void setRenderMode(int mode) {
        vodPlayer.setRenderMode(mode);
    }

    @Override
    public void clearLastFrame() {
        playerView.clearLastFrame(true);
    }

    private void notifyStop() {
        // Used by stopPlay and the play-end event, so both mark the video stopped, hide the
        // progress bar and send onStop.
        videoPlaying = false;
        playProgressBar.setVisibility(INVISIBLE);
        if (stateListener != null) stateListener.onStop();
    }

    private void showError() {
        // Shows the fixed cannot-load text above the player. videoPlaying keeps its value, so a
        // later stopPlay still stops the player and sends onStop.
        errorInfoText.setText(R.string.mt_video_cannot_load_video);
        loadingBar.setVisibility(GONE);
        errorArea.setVisibility(VISIBLE);
        errorArea.bringToFront();
        if (stateListener != null) stateListener.onError(this);
    }

    private ITXVodPlayListener createPlayListener() {
        return new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Either event means a picture is ready, so the spinner hides; the progress bar
                // waits for PLAY_BEGIN.
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME || event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                    loadingBar.setVisibility(GONE);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    loadingBar.setVisibility(GONE);
                    playProgressBar.setVisibility(VISIBLE);
                    playProgressBar.bringToFront();
                    // A start made without notification, such as a retry, gives the listener its
                    // onPlay here.
                    if (stateListener != null) stateListener.onPlay(MiniVideoView2.this);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    loadingBar.setVisibility(GONE);
                    // Both values are whole seconds, and the bar's max is reset on every tick. For
                    // example, progress 30 of total 120 fills a quarter of the bar.
                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int total = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    playProgressBar.setMax(total);
                    playProgressBar.setProgress(progress);
                    // The playable duration is truncated for the secondary bar (45.8 gives 45),
                    // while the listener gets the float.
                    float cache = player.getPlayableDuration();
                    playProgressBar.setSecondaryProgress((int) cache);
                    if (stateListener != null) {
                        stateListener.onProgressChange(progress, total);
                        stateListener.onCacheProgressChange(cache);
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // The stopped state and onStop are as in stopPlay, but the player itself is
                    // not stopped here, and the bar drops back to 0.
                    notifyStop();
                    playProgressBar.setProgress(0);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    loadingBar.setVisibility(VISIBLE);
                    loadingBar.bringToFront();
                } else if (event < 0) {
                    showError();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        };
    }

    /**
     * The view calls each method only when a listener is set.
     */
    public interface StateListener {
        /** start was called (or the player began). */
        void onPlay(MiniVideoView2 videoView);

        void onPause();

        void onResume();

        void onStop();

        /** Seconds played of the total. */
        void onProgressChange(int progress, int total);

        void onError(MiniVideoView2 videoView);

        /** Seconds the player holds ahead. */
        void onCacheProgressChange(float cache);

        /** While ignored, pause() does not call onPause. */
        void setPauseCallbackIgnore(boolean ignore);

        boolean isPauseCallbackIgnore();

        /** The page showing the video is in front (a listener pauses a video that starts behind it). */
        boolean isFrontend();
    }

    /** A StateListener that does nothing; override what you need. */
    public static class SimpleStateListener implements StateListener {
        /**
         * Backs setPauseCallbackIgnore and isPauseCallbackIgnore, which pause consults before
         * sending onPause.
         */
        private boolean pauseCallbackIgnore;

        @Override
        public void onPlay(MiniVideoView2 videoView) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onProgressChange(int progress, int total) {
        }

        @Override
        public void onError(MiniVideoView2 videoView) {
        }

        @Override
        public void onCacheProgressChange(float cache) {
        }

        @Override
        public void setPauseCallbackIgnore(boolean ignore) {
            this.pauseCallbackIgnore = ignore;
        }

        @Override
        public boolean isPauseCallbackIgnore() {
            return pauseCallbackIgnore;
        }

        @Override
        public boolean isFrontend() {
            // Reports the page as in front unless a subclass overrides it; this view never reads
            // the value.
            return true;
        }
    }
}
