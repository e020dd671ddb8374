/*
 * Declares playback operations: setting a VideoRes source, starting, resuming, pausing, stopping,
 * seeking by time or with a known duration, and querying playback state.
 */
package com.ralrarix.mtvideo.controller;

import com.ralrarix.mtvideo.res.VideoRes;

public interface IPlayController {
    void setVideoRes(VideoRes videoRes);

    boolean start(boolean afterStop);

    void resume();

    void pause();

    void stop(boolean fullStop);

    void seekTo(int time, boolean notCallback);

    void seekTo(int time, int duration, boolean notCallback);

    void fixDurationBug(int get, int duration);

    boolean hasStarted();

    boolean onPlaying();
}
