package com.ralrarix.motorfans.modules.video.mini;

import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

/**
 * A small video view of a list (feed cell, mini-video page): what the list and the lifecycle
 * delegate drive, whichever view plays.
 */
public interface IMiniVideoView {

    void setVideoRes(VideoRes res);

    VideoRes getVideoRes();

    void clearStateListener();

    TXVodPlayer getVodPlayer();

    /** Starts the set video; false when there is none or the player refused it. */
    boolean start();

    /** As start(), and tells the state listener (onPlay, and onError on failure) when asked. */
    boolean start(boolean notifyListener);

    void setConfig(TXVodPlayConfig config);

    int stopPlay(boolean clearLastImage);

    boolean isPlaying();

    void pause();

    void setPauseCallbackIgnore(boolean ignore);

    void resume();

    void destroy();

    float getCurrentPlaybackTime();

    float getBufferDuration();

    float getDuration();

    float getPlayableDuration();

    void setRenderRotation(int rotation);

    void setRenderMode(int mode);

    void clearLastFrame();
}
