/*
 * Plays a recorded local video in a loop on the given view. startLocalVideoPreview creates and
 * starts a player and marks the helper active. pauseDisplay and resumeDisplay act on that player
 * only while it exists, and release stops it, detaches the view and listeners and clears the
 * active flag.
 */
package com.ralrarix.motorfans.ugc.media.capture;

import android.content.Context;
import android.os.Bundle;

import com.zenderen.android.log.L;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

final class PreviewLocalVideoHelper {

    /**
     * Holds a TXVodPlayer despite the field name; it is null before the first start and after
     * release.
     */
    private TXVodPlayer mTXLivePlayer = null;

    private final TXCloudVideoView mVideoView;

    /**
     * Stays true from startLocalVideoPreview until release, whether or not startPlay succeeded.
     */
    private boolean actived = false;

    PreviewLocalVideoHelper(TXCloudVideoView mVideoView) {
        this.mVideoView = mVideoView;
    }

    /* 预览本地视频 */
    protected void startLocalVideoPreview(Context context, String mCurrentRecordVideoPath, int direction) {

        actived = true;

        // Each call builds a new player and replaces the field.
        mTXLivePlayer = new TXVodPlayer(context);
        mTXLivePlayer.setPlayerView(mVideoView);

        configVodPlayer(direction, mTXLivePlayer);

        // The startPlay result is only logged, never checked.
        int result = mTXLivePlayer.startPlay(mCurrentRecordVideoPath);
        L.d("Video", "play result:" + result + "   path:" + mCurrentRecordVideoPath);
    }

    private void configVodPlayer(int direction, TXVodPlayer mTXLivePlayer) {
        mTXLivePlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

                L.e("Video", "event:" + i);
                // Looping is also enabled below; on a play-end event the player is additionally
                // resumed.
                if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    PreviewLocalVideoHelper.this.mTXLivePlayer.resume();
                }

            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        mTXLivePlayer.setLoop(true);

        TXVodPlayConfig cfg = new TXVodPlayConfig();

        // Decoding is in software and rotation is 0. A direction of 90 or 270 uses
        // adjust-resolution render mode, and any other value fills the screen.
        mTXLivePlayer.enableHardwareDecode(false);

        // rotate
        mTXLivePlayer.setRenderRotation(0);
        if (direction == 90 || direction == 270) {
            // 视频旋转
            mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        } else {
            mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        }
        mTXLivePlayer.setConfig(cfg);
    }

    private void configLivePlayer(int direction, TXLivePlayer mTXLivePlayer) {
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {

                L.e("Video", "event:" + event);
                if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    PreviewLocalVideoHelper.this.mTXLivePlayer.resume();
                }

            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        TXLivePlayConfig cfg = new TXLivePlayConfig();

        mTXLivePlayer.enableHardwareDecode(false);

        // rotate
        mTXLivePlayer.setRenderRotation(0);
        if (direction == 90 || direction == 270) {
            // 视频旋转
            mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        } else {
            mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        }
        mTXLivePlayer.setConfig(cfg);
    }

    /**
     * Does nothing when no player exists, before start or after release.
     */
    protected void pauseDisplay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.pause();
        }
    }


    protected void resumeDisplay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.resume();
        }
    }


    /**
     * Drops the view and listeners before nulling the player, so later pauseDisplay and
     * resumeDisplay calls do nothing.
     */
    protected void release() {
        actived = false;
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(false);
            mTXLivePlayer.setPlayerView((TXCloudVideoView) null);
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.setVodListener(null);
            mTXLivePlayer = null;
        }

    }

    public boolean isActived() {
        return actived;
    }
}
