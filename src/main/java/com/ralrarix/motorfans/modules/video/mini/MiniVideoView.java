/*
 * Wraps a Tencent TXVodPlayer and its TXCloudVideoView in a FrameLayout with a play progress bar,
 * a loading spinner and an error area with a retry button. Construction inflates the layout,
 * creates the player and attaches one event listener; start() hands the player to a VideoRes set
 * beforehand, and the player's events then drive the spinner, error area and bar and are relayed
 * to a single StateListener. Seeks asked for while the player is not playing wait in PendingSeek
 * until playback begins. The videoPlaying flag marks a successful start until stop or end.
 */
package com.ralrarix.motorfans.modules.video.mini;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class MiniVideoView extends FrameLayout implements IMiniVideoView{

    private static final String TAG = "MiniVideoView";

    private View rootView;
    private TXCloudVideoView playerView;
    private ProgressBar playProgressBar;
    private Button retryButton;
    private ViewGroup errorArea;
    private TextView errorInfoText;
    private ProgressBar loadingBar;

    private StateListener stateListener;
    private TXVodPlayer vodPlayer;

    /**
     * True from a successful start() until playback ends or stopPlay(); pause() and resume() leave
     * it unchanged.
     */
    private boolean videoPlaying;
    private boolean isSeeking;

    private VideoRes videoRes;

    private PendingSeek pendingSeek = new PendingSeek(); //挂起的seek，在playing状态再处理

    public MiniVideoView(Context context) {
        super(context);
        init();
    }

    public MiniVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        
    }

    public MiniVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MiniVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * start() returns false until a VideoRes has been set here.
     */
    @Override
    public void setVideoRes(VideoRes res){
        this.videoRes = res;
    }

    @Override
    public void clearStateListener(){
        this.stateListener = null;
    }

    /**
     * Callers that drive the player directly bypass this view's listener notifications and its
     * loading and error UI.
     */
    @Override
    public TXVodPlayer getVodPlayer(){
        return this.vodPlayer;
    }

    /**
     * videoPlaying is raised before startPlay and dropped again on either failure; a startPlay
     * return of 0 counts as success, which hides any earlier error area and shows the spinner
     * until a first-frame, prepared or progress event hides it.
     */
    @Override
    public boolean start(){
        videoPlaying = true;
        if(videoRes == null){
            L.e(TAG,"set video res at first");
            videoPlaying = false;
            return false;
        }
        if(videoRes.startPlay(vodPlayer) == 0){
            errorArea.setVisibility(View.GONE);
            showLoading();
            return true;
        } else {
            videoPlaying = false;
            return false;
        }
    }

    /**
     * With notifyListener, onPlay is reported even when start fails, followed by onError, so a
     * listener sees both calls on failure; with no listener set nothing is reported.
     */
    @Override
    public boolean start(boolean notifyListener) {
        boolean startSuccess = start();
        if(notifyListener){
            if (null != stateListener) {
                stateListener.onPlay(this);
                if (!startSuccess) {
                    stateListener.onError(this);
                }
            }
        }
        return startSuccess;
    }

    /**
     * Returns the videoPlaying flag, not the player's own state.
     */
    public boolean isVideoPlay(){
        return videoPlaying;
    }

    /**
     * The bar is made visible again by the next PLAY_EVT_PLAY_BEGIN event.
     */
    public void hideProgressBar() {
        playProgressBar.setVisibility(GONE);
    }

    /**
     * progress is a percentage of the bar's current max, which progress events set to the reported
     * duration; multiplying before dividing keeps integer precision, e.g. max 120 and progress 50
     * gives 6000 / 100 = 60.
     */
    public void seekTo(int progress) {
        int seekTime = playProgressBar.getMax() * progress / 100;
        seekInternal(seekTime);

        if (playProgressBar != null && playProgressBar.getMax() > 0) {
            int progress2 = playProgressBar.getMax() * progress / 100;
            playProgressBar.setProgress(progress2);
        }
    }

    /**
     * Here progress is an absolute position in the bar's units, and totalProgress replaces the
     * bar's max.
     */
    public void seekTo(int progress,int totalProgress){
        seekInternal(progress);
        playProgressBar.setMax(totalProgress);
        playProgressBar.setProgress(progress);
    }

    /**
     * Seeks at once while the player is playing; otherwise only the latest position is kept and
     * applied on PLAY_EVT_PLAY_BEGIN.
     */
    private void seekInternal(int seekTime){
        if (vodPlayer.isPlaying()) {
            vodPlayer.seek(seekTime);
        } else {
            pendingSeek.setPosition(seekTime);
        }
    }

    /**
     * Child views are looked up right after the layout is inflated here, so the player is bound
     * to its view whichever constructor is used.
     */
    private void init() {
        rootView = inflate(getContext(), R.layout.app_view_mini_video, this);
        vodPlayer = new TXVodPlayer(getContext());

        playerView = rootView.findViewById(R.id.mini_video_player_view);
        playerView.disableLog(true);

        playProgressBar = rootView.findViewById(R.id.mini_video_progress);
        errorInfoText = rootView.findViewById(R.id.mini_video_tv_error_info);
        retryButton = rootView.findViewById(R.id.mini_video_btn_retry);
        errorArea = rootView.findViewById(R.id.mini_video_error_area);
        loadingBar = rootView.findViewById(R.id.progressBar);

        bindPlayer();
    }

    private void bindPlayer() {
        vodPlayer.setPlayerView(playerView);
        vodPlayer.setVodListener(createPlayListener());
    }

    private void notifyPause() {
        if (null != stateListener) {
            stateListener.onPause();
        }
    }

    private void notifyResume() {
        if (null != stateListener) {
            stateListener.onResume();
        }
    }

    private void notifyPlay() {
        if (null != stateListener) {
            stateListener.onPlay(this);
        }
        if (null != playProgressBar) {
            playProgressBar.setVisibility(VISIBLE);
            playProgressBar.bringToFront();
        }
    }

    /**
     * Clears videoPlaying, so a later stopPlay stops the player without notifying again.
     */
    private void notifyStop() {
        videoPlaying = false;
        if (null != stateListener) {
            stateListener.onStop();
        }
        if (null != playProgressBar) {
            playProgressBar.setVisibility(INVISIBLE);
        }
    }

    private void notifyProgress(int progress, int total) {
        if (null != stateListener) {
            stateListener.onProgressChange(progress, total);
        }
    }

    private void notifyCacheProgressChange(float cache){
        if(null != stateListener){
            stateListener.onCacheProgressChange(cache);
        }
    }

    private ITXVodPlayListener createPlayListener() {
        return new ITXVodPlayListener() {
            // Timestamp of the last progress tick handled by this listener; since it starts at 0,
            // the first tick always passes the throttle.
            long lastProgressTime;

            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                // The first-frame and prepared checks are separate ifs outside the else-if chain,
                // so they hide the spinner and the same event still falls through to the chain
                // below.
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    Log.d(TAG,"PLAY_EVT_RCV_FIRST_I_FRAME");
                    onVideoReady();
                }

                if(event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED){
                    Log.d(TAG,"PLAY_EVT_VOD_PLAY_PREPARED");
                    onVideoReady();
                }

                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    notifyPlay();
                    pendingSeek.applyPendingSeek(player); //如果seek请求还在挂起 处理之
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    if (isSeeking) {
                        return;
                    }
                    // The spinner is hidden on every progress event before the throttle, so a
                    // stale loading state clears even on skipped ticks.
                    onVideoReady();
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS");
                    int total = bundle.getInt("EVT_PLAY_DURATION");

                    long curTime = System.currentTimeMillis();
                    if (Math.abs(curTime - lastProgressTime) < 500) {
                        // 进度刷新节流：500ms 内只处理一次
                        return;
                    }
                    lastProgressTime = curTime;

                    if (playProgressBar != null) {
                        playProgressBar.setProgress(progress);
                        notifyProgress(progress, total);
                    }

                    if (playProgressBar != null) {
                        playProgressBar.setMax(total);
                    }

                    // The playable duration is truncated to int for the bar's secondary progress,
                    // e.g. 12.7 becomes 12; the duration read next is only logged.
                    float cache = player.getPlayableDuration();
                    float total2 = player.getDuration();

                    Log.d(TAG, String.format("%.1f;%.1f", cache, total2));

                    playProgressBar.setSecondaryProgress((int) cache);
                    notifyCacheProgressChange(cache);

                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // notifyStop clears videoPlaying and hides the bar before the progress is
                    // reset to 0.
                    notifyStop();
                    if (playProgressBar != null) {
                        playProgressBar.setProgress(0);
                    }
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT
                        || event == TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND
                        || event == TXLiveConstants.PLAY_ERR_HLS_KEY) {
                    // These three codes are checked before the generic negative-code branch and
                    // lead to the same showError(); only the log line differs.
                    Log.i(TAG, "disconnect is -2301,not found is -2303,PLAY_ERR_HLS_KEY is -2305; error:" + event);
                    showError();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    Log.d(TAG, "PLAY_EVT_PLAY_LOADING");
                    showLoading();
                } else if (event < 0) {
                    // Any other negative event code also shows the error area.
                    Log.i(TAG, "error:" + event);
                    showError();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle bundle) {
                Log.d("lmsg",bundle.toString());
            }
        };
    }

    /**
     * Retry calls start() without notifying the listener, so a retry reports no onPlay; the click
     * listeners are created anew on each error.
     */
    private void showError() {
        errorInfoText.setText(R.string.mt_video_cannot_load_video);
        loadingBar.setVisibility(GONE);
        errorArea.setVisibility(VISIBLE);

        // 屏蔽事件
        errorArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {  }
        });
        errorInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        // The listener hears onError for every error event, including repeats while the error area
        // is already shown.
        if (null != stateListener) {
            stateListener.onError(this);
        }

    }

    public void onVideoReady() {
        loadingBar.setVisibility(GONE);
    }

    private void showLoading() {
        loadingBar.setVisibility(VISIBLE);
        loadingBar.bringToFront();
    }

    @Override
    public void setConfig(TXVodPlayConfig config) {
        vodPlayer.setConfig(config);
    }

    /**
     * The StateListener hears onStop only if a start had succeeded and playback had not already
     * ended; the player is stopped in either case and its result code returned.
     */
    @Override
    public int stopPlay(boolean clearLastImage) {
        if (!videoPlaying) {
            return vodPlayer.stopPlay(clearLastImage);
        }
        notifyStop();
        videoPlaying = false;
        return vodPlayer.stopPlay(clearLastImage);
    }

    @Override
    public boolean isPlaying() {
        return vodPlayer.isPlaying();
    }

    /**
     * pause() and resume() forward to the player and notify the listener whatever the current
     * state.
     */
    @Override
    public void pause() {
        vodPlayer.pause();
        notifyPause();
    }

    @Override
    public void setPauseCallbackIgnore(boolean play) {

    }

    @Override
    public void resume() {
        vodPlayer.resume();
        notifyResume();
    }

    /**
     * Makes destroy() run its teardown once; the other methods do not check it.
     */
    private boolean destroyed = false;

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }

        destroyed = true;
        // The player is stopped and its listener cleared before the render view is torn down.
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
    public VideoRes getVideoRes(){
        return videoRes;
    }

    @Override
    public void clearLastFrame(){
        playerView.clearLastFrame(true);
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and clearStateListener()
     * removes it.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Holds at most one seek; a newer setPosition overwrites an older one, and the flag is cleared
     * once the seek is sent.
     */
    private final class PendingSeek {
        private boolean hasPendingSeek = false;
        private int seekPosition;
        public void setPosition(int seekPosition){
            hasPendingSeek = true;
            this.seekPosition = seekPosition;
        }

        private void applyPendingSeek(TXVodPlayer vodPlayer){
            if(hasPendingSeek){
                vodPlayer.seek(seekPosition);
                hasPendingSeek = false;
            }
        }
    }

    /**
     * No-op StateListener, so callers override only the callbacks they need.
     */
    public static class SimpleStateListener implements StateListener {
        @Override
        public void onPlay(MiniVideoView videoView) {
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
        public void onError(MiniVideoView videoView) {
        }

        @Override
        public void onCacheProgressChange(float cache) {

        }
    }

    /**
     * onPlay comes from PLAY_EVT_PLAY_BEGIN and start(true); onError from showError() and a failed
     * start(true); onStop from playback end and from stopPlay() after a successful start.
     */
    public interface StateListener {
        /**
         * 已调用start方法
         */
        void onPlay(MiniVideoView videoView);

        /**
         * 已暂停
         */
        void onPause();

        /**
         * 继续开始
         */
        void onResume();

        /**
         * 已停止
         */
        void onStop();

        /**
         * 进度更新
         */
        void onProgressChange(int progress, int total);

        /**
         * 加载视频失败
         */
        void onError(MiniVideoView videoView);

        /**
         * 缓冲进度更新
         * @param cache 秒值，最大缓冲
         */
        void onCacheProgressChange(float cache);
    }
}
