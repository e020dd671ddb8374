// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves:
// a VOD player that decodes nothing. It keeps the player's state (source, playing/paused, position,
// mute, rate, render settings) and calls its listener back, on the main thread, with the events the
// real player sends when a source starts (prepared, first frame, begin), when it is seeked, and
// when a source can't be played.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private String source;
    private boolean playing;
    private boolean started;
    private boolean mute;
    private float rate = 1f;
    private boolean loop;
    private boolean hardwareDecode;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private int renderRotation;
    private float position;
    private float duration;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** @return 0 when the source was taken, -1 when there is none. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        begin(url);
        return 0;
    }

    /** @return 0 when the source was taken, -1 when it names no file. */
    public int startPlay(TXPlayerAuthBuilder authBuilder) {
        if (authBuilder == null || authBuilder.getFileId() == null || authBuilder.getFileId().isEmpty()) {
            return -1;
        }
        begin(authBuilder.getAppId() + "/" + authBuilder.getFileId());
        return 0;
    }

    private void begin(String newSource) {
        handler.removeCallbacksAndMessages(null);
        source = newSource;
        position = 0f;
        duration = 0f;
        started = true;
        playing = true;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        postProgress();
    }

    private void postProgress() {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) duration);
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private void post(final int event, final Bundle bundle) {
        final String forSource = source;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // events of a source that has since been stopped or replaced are dropped
                if (listener != null && started && forSource != null && forSource.equals(source)) {
                    listener.onPlayEvent(TXVodPlayer.this, event, bundle);
                }
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (started) {
            playing = true;
            post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        position = 0f;
        if (clearLastFrame && playerView != null) {
            playerView.clearLastFrame(true);
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    public void seek(float seconds) {
        position = Math.max(0f, duration > 0 ? Math.min(seconds, duration) : seconds);
        if (started) {
            postProgress();
        }
    }

    /** With loop on, the player starts its source again where it would end. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    /** @return whether hardware decoding is now on (always granted here). */
    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public float getDuration() {
        return duration;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public float getPlayableDuration() {
        return duration;
    }

    public float getBufferDuration() {
        return duration;
    }

    /** The live-player listener of the SDK (deprecated there for VOD); kept, never called back. */
    private ITXLivePlayListener playListener;

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }
}
