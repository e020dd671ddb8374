/*
 * Combines mode and playback control with view-facing calls for a player controller. It also
 * supplies UNINITED_CONTROLLER, a placeholder whose action methods only log "controller not
 * inited" under the tag MtVideo. Its query methods answer false and asView answers null, so a
 * caller holding the placeholder sees a player that has not started and has no view.
 */
package com.ralrarix.mtvideo.controller;

import android.util.Log;
import android.view.View;

import com.ralrarix.mtvideo.res.VideoRes;

public interface IMtVideoPlayerController extends IModeController, IPlayController {

    void setActive(boolean active);

    void setVisibility(int visibility);

    View asView();

    void onCacheProgressChange(int progress);

    /**
     * Shared stateless instance that can serve as a non-null default, so calls on it need no null
     * check and fail only by logging.
     */
    IMtVideoPlayerController UNINITED_CONTROLLER = new IMtVideoPlayerController() {
        @Override
        public void setActive(boolean active) {
            logNotInited();
        }

        @Override
        public void setVisibility(int visibility) {
            logNotInited();
        }

        @Override
        public void onCacheProgressChange(int percent) {
            logNotInited();
        }

        private void logNotInited() {
            Log.e("MtVideo", "controller not inited");
        }

        @Override
        public void asFit() {
            logNotInited();
        }

        @Override
        public void asFull() {
            logNotInited();
        }

        @Override
        public void asLandscape() {
            logNotInited();
        }

        @Override
        public void asPortrait() {
            logNotInited();
        }

        @Override
        public void setVideoRes(VideoRes videoRes) {
            logNotInited();
        }

        // Logs and answers false, so the caller is told that nothing started.
        @Override
        public boolean start(boolean force) {
            logNotInited();
            return false;
        }

        @Override
        public void resume() {
            logNotInited();
        }

        @Override
        public void pause() {
            logNotInited();
        }

        @Override
        public void stop(boolean fullStop) {
            logNotInited();
        }

        @Override
        public void seekTo(int time, boolean start) {
            logNotInited();
        }

        @Override
        public void seekTo(int pos, int duration, boolean start) {
            logNotInited();
        }

        @Override
        public void fixDurationBug(int pos, int duration) {
            logNotInited();
        }

        // Returns null without logging, unlike the action methods, so callers that add this view
        // must handle null.
        @Override
        public View asView() {
            return null;
        }

        // This query and onPlaying also skip logging and answer false.
        @Override
        public boolean hasStarted() {
            return false;
        }

        @Override
        public boolean onPlaying() {
            return false;
        }
    };
}
