/*
 * Pauses and resumes an MTVideoView with its host's lifecycle, resuming playback only if the
 * player was playing at pause. setVodPlayer must come before onPause, which reads the player.
 * Subclasses add work through the two context hooks.
 */
package com.ralrarix.mtvideo;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;

public abstract class AbsLifecycleDelegate implements MtVideoViewHelper.LifecycleHandler {
    private TXVodPlayer vodPlayer;
    private boolean wasPlaying =false;

    void setVodPlayer(TXVodPlayer player){
        this.vodPlayer=player;
    }

    @Override
    public final void onPause(Context context,MTVideoView view) {
        if (vodPlayer.isPlaying()){
            wasPlaying=true;
        }else{
            wasPlaying =false;
        }
        view.showPaused();
        onContextPause(context,vodPlayer);
    }

    protected abstract void onContextPause(Context context,TXVodPlayer player);

    @Override
    public final void onResume(Context context,MTVideoView view) {
        // Cleared after use, so a second resume without a new pause does not restart playback.
        if (wasPlaying){
            view.resumePlayback();
            wasPlaying =false;
        }
        onContextResume(context,vodPlayer);
    }

    protected abstract void onContextResume(Context context,TXVodPlayer player);

    @Override
    public final void onDestroy(Context context,MTVideoView view) {
        view.onDestroy();
    }
}
