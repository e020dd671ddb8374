/*
 * Drives a video controller overlay around an on-demand video player: it inflates a layout holding
 * a play/pause toggle, an orientation checkbox, a seek bar with a time label and a playback-rate
 * label, and mirrors player state onto them. The started2 and paused2 flags record what the
 * controls show, and the play toggle reads them to choose between start, pause and resume. Player
 * events reach newVodPlayListener, which moves the seek bar, hides or shows loading, applies any
 * seek stored while the player was not playing, and reports end or error. Seeks from the user go
 * through seekPlayer or the seek bar's stop-tracking callback, and both refresh lastSeekTime so
 * that player progress events arriving soon after do not pull the bar back.
 */
package com.ralrarix.mtvideo;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.Locale;

public class MtVideoPlayerController2 extends AbsMtVideoPlayerController {

    private View rootView;

    //controller
    private ImageView playToggle;
    private CheckBox modeToggle;
    private SeekBar progressBar;
    private TextView progressTimeText;
    private TextView rateText;
    private int playDrawable = R.drawable.video_play;
    private int suspendDrawable = R.drawable.video_suspend;

    /**
     * Keeps only the latest seek requested while the player is not playing; it is applied on the
     * play-begin event.
     */
    private final PendingSeek pendingSeek = new PendingSeek();
    /**
     * Time in milliseconds of the last user seek or the last accepted progress event; progress
     * events within 500 ms of it are dropped.
     */
    private long lastSeekTime = 0;
    /**
     * True while the user drags the seek bar, so player progress events do not move the thumb
     * under the finger.
     */
    private boolean tracking = false;

    boolean started2 = false, paused2 = false;

    /**
     * Lets initProgressBar run once, whether it is first reached from initView or from
     * onFinishInflate, so listeners are not set twice.
     */
    private boolean initialized = false;

    public MtVideoPlayerController2(Context context) {
        this(context, null);
    }

    public MtVideoPlayerController2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtVideoPlayerController2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public MtVideoPlayerController2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates the layout into this view itself, so the child lookups that follow find their
        // views under rootView.
        rootView = inflate(context, R.layout.mtvideo_layout_video_controller_2, this);
        if (!initialized) {
            initProgressBar();
        }
    }

    @Override
    public void asLandscape() {
        // performClick flips the checkbox and runs its listener, so the early return stops a
        // second call from flipping it back to portrait.
        if (modeToggle.isChecked()) return;
        modeToggle.performClick();
    }

    @Override
    public void asPortrait() {
        if (!modeToggle.isChecked()) return;
        modeToggle.performClick();
    }

    @Override
    public void setVideoRes(VideoRes videoRes) {
        this.videoRes = videoRes;
    }

    @Override
    public boolean start(boolean needNotify) {
        // The icon and flags change before the checks; only a non-zero code from startPlay rolls
        // them back.
        playToggle.setBackgroundResource(suspendDrawable);
        started2 = true;
        paused2 = false;
        if (!active) {
            return false;
        }
        if (videoRes == null) {
            return false;
        }
        int code = videoRes.startPlay(mVodPlayer);
        if (code != 0) {
            playToggle.setBackgroundResource(playDrawable);
            started2 = false;
            notifyError();
            return false;
        }
        if (needNotify) {
            notifyOnStart();
        }
        return true;
    }

    @Override
    public void resume() {
        if (active) {
            mVodPlayer.resume();
        }
        playToggle.setBackgroundResource(suspendDrawable);
        paused2 = false;
    }

    @Override
    public void pause() {
        if (active) {
            mVodPlayer.pause();
        }
        playToggle.setBackgroundResource(playDrawable);
        paused2 = true;
    }

    @Override
    public void stop(boolean clear) {
        if (mVodPlayer != null) {
            if (active) {
                mVodPlayer.stopPlay(clear);
            }
        }
        playToggle.setBackgroundResource(playDrawable);
        started2 = false;
        paused2 = false;
    }

    /**
     * Position is taken as a percentage of the bar's max; for example, dragPercent 50 with max 200
     * gives position 100. The integer division rounds down.
     */
    @Override
    @Deprecated
    public void seekTo(int dragPercent, boolean fromUser) {
        if (fromUser) {
            int duration = progressBar.getMax();
            int currentPosition = dragPercent * duration / 100;
            mtVideoView.notifyProgress(dragPercent, currentPosition, progressBar.getMax());
            if (mVodPlayer != null) {
                if (active) {
                    seekPlayer(currentPosition);
                }
            }
        }
        if (progressBar != null) {
            if (progressBar.getMax() > 0) {
                int currentPosition = progressBar.getMax() * dragPercent / 100;
                progressBar.setProgress(currentPosition);
            }
        }
    }

    @Override
    public void seekTo(int position, int duration, boolean fromUser) {
        // Returns early on zero duration so the percentage below never divides by zero; for
        // example, position 30 of 120 gives 25 percent.
        if (duration == 0) {
            return;
        }
        if (fromUser) {
            int dragPercent = position * 100 / duration;
            mtVideoView.notifyProgress(dragPercent, position, duration);
            if (mVodPlayer != null) {
                if (active) {
                    seekPlayer(position);
                }
            }
        }
        // The bar is updated whether or not the seek came from the user, so programmatic calls
        // also move the thumb.
        progressBar.setMax(duration);
        progressBar.setProgress(position);
    }

    @Override
    public void fixDurationBug(int progress, int duration) {
        progressBar.setMax(duration);
        progressBar.setProgress(progress);
    }

    private void seekPlayer(int position) {
        // A seek is only sent while playing; otherwise it is stored and sent when the play-begin
        // event arrives.
        if (mVodPlayer.isPlaying()) {
            mVodPlayer.seek(position);
        } else {
            pendingSeek.request(position);
        }
    }

    @Override
    public boolean onPlaying() {
        return !paused2;
    }

    @Override
    public boolean hasStarted() {
        return started2;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!initialized) {
            initProgressBar();
        }
    }

    private void initProgressBar() {
        initialized = true;
        progressBar = rootView.findViewById(R.id.mtvideo_controller_p_seekbar);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressTimeText != null) {
                    // Values are formatted as minutes and seconds; for example, progress 75 with
                    // max 130 shows 01:15/02:10.
                    progressTimeText.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", progress / 60, progress % 60, seekBar.getMax() / 60, seekBar.getMax() % 60));
                }
                // The zero-max guard keeps both percentage divisions below from dividing by zero.
                if (seekBar.getMax() > 0) {
                    int percent = progress * 100 / seekBar.getMax();
                    mtVideoView.notifyProgress(percent, progress, seekBar.getMax());

                    Log.e("temp_msg", String.format("onProgressChange:,progress:%d,secondP:%d;total:%d", progress, seekBar.getSecondaryProgress(), seekBar.getMax()));
                    // The cache percentage comes from the bar's secondary progress, which the
                    // progress event sets to the playable duration.
                    int cachePercent = seekBar.getSecondaryProgress() * 100 / seekBar.getMax();
                    mtVideoView.notifyCacheProgress(cachePercent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVodPlayer != null) {
                    if (active) {
                        mVodPlayer.seek(seekBar.getProgress());
                    }
                }
                // Marks the seek time so player progress events in the next 500 ms, which may
                // still report the old position, are ignored.
                lastSeekTime = System.currentTimeMillis();
                tracking = false;
            }
        });
        progressBar.setPadding(0, 0, 0, 0);
        progressBar.setThumbOffset(0);
        progressTimeText = rootView.findViewById(R.id.mtvideo_controller_p_tv_progress_time);

        // Must run before the click listener below is set, because initControls is what looks up
        // playToggle.
        initControls();

        playToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the local flags, not the player, to pick the action; the intercept hooks
                // can veto a start, resume, pause or stop before anything changes.
                if (started2) {
                    if (paused2) {
                        if (mtVideoView.interceptStartOrResume()) return;
                        resume();
                        notifyOnResume();
                    } else {
                        if (mtVideoView.interceptStopOrPause()) return;
                        pause();
                        notifyOnPause();
                    }
                } else {
                    if (mtVideoView.interceptStartOrResume()) return;
                    startPlayWithNotify();
                }
            }
        });
    }

    @Override
    protected ITXVodPlayListener newVodPlayListener() {
        return new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    Log.d("temp_msg", "PLAY_EVT_RCV_FIRST_I_FRAME");
                    mtVideoView.hideLoading();
                }
                if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
                    Log.d("temp_msg", "PLAY_EVT_VOD_PLAY_PREPARED");
                    mtVideoView.hideLoading();
                }

                // Play-begin is the point at which a seek stored by seekPlayer is sent to the
                // player.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    pendingSeek.applyPending(txVodPlayer);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    if (tracking) {
                        return;
                    }
                    mtVideoView.hideLoading();

                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

                    long curTime = System.currentTimeMillis();

                    // Drops progress events that arrive within 500 ms of a user seek or of the
                    // last accepted update, so the bar refreshes at most about twice a second.
                    if (Math.abs(curTime - lastSeekTime) < 500) {
                        return;
                    }
                    // An accepted event restarts the 500 ms window.
                    lastSeekTime = curTime;

                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                    if (progressTimeText != null) {
                        progressTimeText.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", progress / 60, progress % 60, duration / 60, duration % 60));
                    }

                    if (progressBar != null) {
                        progressBar.setMax(duration);
                    }

                    // The playable duration is cast to int and shown as secondary progress, which
                    // onProgressChanged then reports as a cache percentage.
                    float playable = txVodPlayer.getPlayableDuration();
                    float total = txVodPlayer.getDuration();
                    Log.d("temp_msg", String.format("%.1f;%.1f", playable, total));

                    progressBar.setSecondaryProgress((int) playable);
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    if (progressTimeText != null) {
                        progressTimeText.setText(String.format(Locale.CHINA, "%s", "00:00/00:00"));
                    }
                    if (progressBar != null) {
                        progressBar.setProgress(0);
                    }
                    // Playback end resets the bar and label, then stops with false passed as the
                    // clear flag.
                    stopPlayWithNotify(false);
                } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND || event == TXLiveConstants.PLAY_ERR_HLS_KEY) {
                    Log.i("temp_msg", "disconnect is -2301,not found is -2303,PLAY_ERR_HLS_KEY is -2305; error:" + event);
                    notifyError();
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    Log.d("temp_msg", "PLAY_EVT_PLAY_LOADING");
                    mtVideoView.onVideoLoading();
                } else if (event < 0) {
                    Log.i("temp_msg", "error:" + event);
                    notifyError();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
                Log.d("lmsg", status.toString());
            }
        };
    }

    @Override
    void activate() {
        mVodPlayer.setRenderMode(1);
        mVodPlayer.setRenderRotation(0);
    }

    private void initControls() {
        playToggle = findViewById(R.id.mtvideo_controller_p_toggle_play);

        modeToggle = findViewById(R.id.mtvideo_controller_p_toggle_mode);
        modeToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modeToggle.isChecked()) {
                    mtVideoView.rotateToLandscape();
                } else {
                    // Only the rotation reset needs the player, so it is guarded by active;
                    // rotating the view to portrait always happens.
                    if (active)
                        mVodPlayer.setRenderRotation(0);
                    mtVideoView.rotateToPortrait();
                }
            }
        });
        modeToggle.setChecked(false);

        playToggle.setBackgroundResource(playDrawable);

        rateText = findViewById(R.id.tv_video_rate);
        rateText.setText("倍速");
        rateText.setOnClickListener(v -> onRateClicked(v));
    }

    private void onRateClicked(View v) {
        mtVideoView.onRateClick();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void onCacheProgressChange(int percent) {
        if (isActivated()) {
            return;
        }
        int duration = progressBar.getMax();
        // Rounds up so small percentages still show a mark; for example, 1 percent of 150 gives
        // 1.5, which becomes 2.
        int currentPosition = (int) Math.ceil(duration * percent / 100.0);
        progressBar.setSecondaryProgress(currentPosition);
    }

    public void updateRateText(float rate) {
        // A rate of exactly 1 shows the default label; any other rate is shown with an X suffix,
        // so 1.5 shows 1.5X.
        if (rate == 1) {
            rateText.setText("倍速");
        } else {
            rateText.setText(rate + "X");
        }
    }

    // Holds a seek requested while the player is not playing, applied once playback begins
    private final class PendingSeek {
        private boolean pending = false;
        private int position;

        public void request(int position) {
            pending = true;
            this.position = position;
        }

        /**
         * Clears the flag after seeking, so a later play-begin event does not repeat the same
         * seek.
         */
        private void applyPending(TXVodPlayer player) {
            if (pending) {
                player.seek(position);
                pending = false;
            }
        }
    }

}
