/*
 * Pauses and resumes a video player in step with a host screen's lifecycle, and remembers whether
 * it was playing when paused so that onResume restarts it only in that case. delegate swaps the
 * current view and its player and records each view in a weak-reference cache keyed by hashCode.
 * onDestroy stops and destroys every cached view that is still reachable, then empties the cache.
 * Subclasses receive the pause and resume callbacks after the player has been handled, even when
 * no view is set.
 */
package com.ralrarix.motorfans.modules.video.common;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.ralrarix.mtvideo.MTVideoView;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.ref.WeakReference;

/**
 *
 * 1. 切换页面onPause时，自动保存播放状态
 * 2. onResume时，恢复播放状态
 * 3. 回调Activity/Fragment Pause/Resume
 */
public abstract class AbsMtVideoViewLifecycleDelegate {

    private MTVideoView videoView;
    private TXVodPlayer vodPlayer;

    /**
     * onPause()之前，播放状态是否是播放。
     */
    private boolean wasPlayingOnPause = false;

    /**
     * 过期的对象也就不强制回收了，留给GC去处理
     */
    private final SparseArrayCompat<WeakReference<MTVideoView>> viewCache = new SparseArrayCompat<>();

    public MTVideoView getVideoView() {
        return videoView;
    }

    /**
     * A null view is accepted; the delegate then works without a player until delegate is called
     * with a view.
     */
    public AbsMtVideoViewLifecycleDelegate(MTVideoView videoView) {
        delegate(videoView);
    }

    /**
     * Switch playback video 切换播放视频
     *
     * @param videoView 播放器
     */
    public void delegate(MTVideoView videoView){
        this.videoView = videoView;
        if (null == videoView) {
            // Keeping the player null means onPause and onResume take their no-player branch.
            vodPlayer = null;
        } else {
            vodPlayer = videoView.getVodPlayer();
            int code = videoView.hashCode();
            // The same view delegated again is not cached twice.
            WeakReference<MTVideoView> refVideoView = viewCache.get(code);
            if (null == refVideoView) {
                viewCache.put(code, new WeakReference<>(videoView));
            }
        }
    }

    /**
     * Lifecycle onPause 生命周期调用
     *
     * @param context lifecycle Context
     */
    public final void onPause(Context context){
        if (this.vodPlayer == null || this.videoView == null){
            wasPlayingOnPause = false;
            // vodPlayer is null here, so implementations must handle a null player.
            onContextPause(context, vodPlayer);
        }else {
            // Read isPlaying before pausing, since after pause it would report false.
            wasPlayingOnPause = this.vodPlayer.isPlaying();
            this.vodPlayer.pause();
            onContextPause(context, vodPlayer);
        }
    }

    /**
     * Lifecycle onResume
     *
     * @param context Lifecycle Context
     */
    public final void onResume(Context context){
        if (this.vodPlayer == null || this.videoView == null){
            wasPlayingOnPause = false;
            onContextResume(context, vodPlayer);
        }else {
            // A video the user had already paused stays paused; the flag is reset so a second
            // onResume does not resume it again.
            if (wasPlayingOnPause){
                this.vodPlayer.resume();
                wasPlayingOnPause = false;
            }
            onContextResume(context,vodPlayer);
        }
    }

    /**
     * Lifecycle onDestroy 回收资源
     *
     * @param context Lifecycle Context
     */
    public final void onDestroy(Context context){
        // Views already collected are skipped, and because the cache is emptied, a second
        // onDestroy does nothing.
        for (int i = 0; i < viewCache.size(); i++) {
            WeakReference<MTVideoView> refVideoView = viewCache.valueAt(i);
            if (refVideoView != null) {
                MTVideoView videoView = refVideoView.get();
                if (videoView != null) {
                    videoView.stopPlay(true);
                    videoView.onDestroy();
                }
                // 清空对象
                refVideoView.clear();
            }
        }
        viewCache.clear(); // 清空缓存
    }

    /**
     * 执行Fragment/Activity onPause
     * @param context LifecycleContext
     * @param vodPlayer 腾讯播放器
     */
    protected abstract void onContextPause(Context context, TXVodPlayer vodPlayer);

    /**
     * 执行Fragment/Activity onResume
     * @param context LifecycleContext
     * @param vodPlayer 腾讯播放器
     */
    protected abstract void onContextResume(Context context, TXVodPlayer vodPlayer);
}
