package com.ralrarix.motorfans.modules.video;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zenderen.android.framework.CommonActivity;
import com.ralrarix.motorfans.modules.global.notify.NotifyManager;
import com.ralrarix.motorfans.modules.video.mini.IMiniVideoView;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.ralrarix.motorfans.track.VideoTrack;
import com.ralrarix.mtvideo.MTVideoView;
import com.tencent.rtmp.TXVodPlayer;

/**
 * The base of the pages that play videos in a list: it decides which video may play (one at a
 * time, by priority: needIntercept), keeps the screen on while one plays, follows the network
 * (onNetWorkChanged) and the screen's orientation (onOrientationChanged), shows the page's notices
 * (notifyManager) and logs what was watched (trackVideo). Its pages make their presenter themselves,
 * once their data is read.
 */
public abstract class AbsVideoInteractActivity extends CommonActivity
        implements NetStatusWatcherCompact.OnNetWorkChangedListener {

    /** Shows the page's notices (e.g. a finished reading task) over its root view. */
    protected final NotifyManager notifyManager = new NotifyManager();

    @Nullable
    private Playable playing;
    private int playingPriority;
    private int lastOrientation = -1;

    /** Turns the page with the device while a video wants it (the pages pause and resume it with themselves). */
    protected com.ralrarix.mtvideo.external.ScreenOrientationHelper screenOrientationHelper;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        screenOrientationHelper = new com.ralrarix.mtvideo.external.ScreenOrientationHelper(this);
        super.onCreate(savedInstanceState);
        lastOrientation = getResources().getConfiguration().orientation;
        NetStatusWatcherCompact.addListener(this);
    }

    /** The page's shown root view, once its layout is shown (the one getRootView answers). */
    protected View rootView;

    @Override
    protected View decorRootView(View originalView) {
        rootView = super.decorRootView(originalView);
        return rootView;
    }

    /** The page has gone (destroyed). */
    protected boolean isFinished() {
        return isDestroyed();
    }

    @Override
    protected boolean initPresenterOnCreate() {
        return false;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation;
            onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    protected void onDestroy() {
        NetStatusWatcherCompact.removeListener(this);
        notifyManager.cancelAll();
        releaseScreenOn();
        playing = null;
        super.onDestroy();
    }

    /**
     * Whether the play request of {@code want} must be dropped: the page is not in front, or another
     * video of a higher priority still plays. Otherwise {@code want} becomes the page's video: one
     * that played before is paused, and false is answered.
     */
    protected boolean needIntercept(Playable want, @VideoPriority int priority) {
        if (want == null || isFinishing() || isDestroyed()) return true;
        if (playing != null && !playing.isSame(want) && playing.isPlaying() && playingPriority > priority) {
            return true;
        }
        if (playing != null && !playing.isSame(want) && playing.isPlaying()) {
            playing.pause();
        }
        playing = want;
        playingPriority = priority;
        return false;
    }

    protected void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void releaseScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Logs one watch of a video of this page (playTime and duration in seconds). */
    protected void trackVideo(String type, int essayId, String videoId, int playTime, int duration) {
        VideoTrack.Helper.trackVideo(this, type, getClass().getSimpleName(), essayId, videoId, playTime, duration);
    }

    /** The screen turned (Configuration.ORIENTATION_*). */
    protected abstract void onOrientationChanged(int orientation);

    /** The network changed (NetworkUtil types). */
    @Override
    public abstract void onNetWorkChanged(int oldNetType, int newNetType);

    /** A video that the page can play: a mini video view or a full player. */
    public interface Playable {
        boolean isPlaying();

        void pause();

        /** Whether this plays through the same view as {@code other}. */
        boolean isSame(Playable other);

        final class MiniVideoPlayable implements Playable {
            private final IMiniVideoView view;

            private MiniVideoPlayable(IMiniVideoView view) {
                this.view = view;
            }

            public static MiniVideoPlayable of(IMiniVideoView view) {
                return new MiniVideoPlayable(view);
            }

            @Override
            public boolean isPlaying() {
                return view != null && view.isPlaying();
            }

            @Override
            public void pause() {
                if (view != null) view.pause();
            }

            @Override
            public boolean isSame(Playable other) {
                return other instanceof MiniVideoPlayable && ((MiniVideoPlayable) other).view == view;
            }
        }

        final class MtVideoPlayable implements Playable {
            private final MTVideoView view;

            private MtVideoPlayable(MTVideoView view) {
                this.view = view;
            }

            public static MtVideoPlayable of(MTVideoView view) {
                return new MtVideoPlayable(view);
            }

            @Override
            public boolean isPlaying() {
                TXVodPlayer player = view == null ? null : view.getVodPlayer();
                return player != null && player.isPlaying();
            }

            @Override
            public void pause() {
                TXVodPlayer player = view == null ? null : view.getVodPlayer();
                if (player != null) player.pause();
            }

            @Override
            public boolean isSame(Playable other) {
                return other instanceof MtVideoPlayable && ((MtVideoPlayable) other).view == view;
            }
        }
    }
}
