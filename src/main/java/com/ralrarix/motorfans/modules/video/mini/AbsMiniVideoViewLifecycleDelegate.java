package com.ralrarix.motorfans.modules.video.mini;

import android.content.Context;

import androidx.collection.SparseArrayCompat;

import com.tencent.rtmp.TXVodPlayer;

import java.lang.ref.WeakReference;

/**
 * Follows a page's lifecycle for the small video view it plays in:
 * 1. onPause: pauses the playing video (or stops it, for a delegate made with stopOnPause) and
 *    remembers whether it was playing;
 * 2. onResume: resumes a video that was paused while playing;
 * 3. onDestroy: stops and releases every view it has been given;
 * and hands the page's own pause/resume on to the subclass with the player.
 */
public abstract class AbsMiniVideoViewLifecycleDelegate<V extends IMiniVideoView> {

    private V videoView;
    private TXVodPlayer vodPlayer;
    private final boolean stopOnPause;
    private boolean wasPlayingOnPause = false;

    /** Views are kept weakly: one that is gone is left to the GC. */
    private final SparseArrayCompat<WeakReference<V>> viewCache = new SparseArrayCompat<>();

    public AbsMiniVideoViewLifecycleDelegate(V videoView) {
        this(videoView, false);
    }

    /**
     * @param stopOnPause true: the video is stopped when the page pauses, and the page decides on
     *                    resume whether to play again.
     */
    public AbsMiniVideoViewLifecycleDelegate(V videoView, boolean stopOnPause) {
        this.stopOnPause = stopOnPause;
        delegate(videoView);
    }

    public V getVideoView() {
        return videoView;
    }

    /** Switches to another view (null: none). */
    public void delegate(V videoView) {
        this.videoView = videoView;
        if (null == videoView) {
            vodPlayer = null;
        } else {
            vodPlayer = videoView.getVodPlayer();
            int code = videoView.hashCode();
            if (null == viewCache.get(code)) {
                viewCache.put(code, new WeakReference<>(videoView));
            }
        }
    }

    public final void onPause(Context context) {
        if (this.vodPlayer == null || this.videoView == null) {
            wasPlayingOnPause = false;
        } else if (stopOnPause) {
            wasPlayingOnPause = false;
            videoView.stopPlay(false);
        } else {
            // read before pausing: afterwards it always says not playing
            wasPlayingOnPause = videoView.isPlaying();
            videoView.pause();
        }
        onContextPause(context, vodPlayer);
    }

    public final void onResume(Context context) {
        if (this.vodPlayer != null && this.videoView != null && wasPlayingOnPause) {
            videoView.resume();
        }
        wasPlayingOnPause = false;
        onContextResume(context, vodPlayer);
    }

    public final void onDestroy(Context context) {
        for (int i = 0; i < viewCache.size(); i++) {
            WeakReference<V> ref = viewCache.valueAt(i);
            if (ref != null) {
                V view = ref.get();
                if (view != null) {
                    view.stopPlay(true);
                    view.destroy();
                }
                ref.clear();
            }
        }
        viewCache.clear();
    }

    protected abstract void onContextPause(Context context, TXVodPlayer player);

    protected abstract void onContextResume(Context context, TXVodPlayer player);
}
