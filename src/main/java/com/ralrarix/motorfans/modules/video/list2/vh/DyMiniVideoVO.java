package com.ralrarix.motorfans.modules.video.list2.vh;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.video.VideoPriority;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatBean;

/**
 * A video of the full-screen mini video list as its cell (DyMiniVideoVH) plays it: the post and its
 * video, whether it is the list's play target and with which priority, how far it was watched, and
 * the information layer's content. notifyVideoPropChanged tells the bound cell to look again
 * (e.g. to start playing once it became the play target).
 */
public interface DyMiniVideoVO {

    int getEssayId();

    /** The video's file id (the log's video id). */
    String getVideoId();

    @Nullable
    String getVideoUrl();

    @Nullable
    String getCoverUrl();

    /** Seconds watched in the current play. */
    int getPlaybackTimes();

    void setPlaybackTimes(int seconds);

    /** The video's length in seconds, as the post gives it (0 unknown). */
    int getRawDuration();

    boolean isPlayTarget();

    void setPlayTarget(boolean playTarget);

    @VideoPriority
    int getPriority();

    void setPriority(@VideoPriority int priority);

    /** Whether the post's details (praise, follow, gifts) were asked for already. */
    boolean isAttachInfoRequested();

    void setAttachInfoRequested(boolean requested);

    InteractiveFloatBean createFloatBean();

    /** The cell that shows this video now (null: none); it hears of notifyVideoPropChanged. */
    void bindPropListener(@Nullable OnVideoPropChangedListener listener);

    void notifyVideoPropChanged();

    interface OnVideoPropChangedListener {
        void onVideoPropChanged(DyMiniVideoVO vo);
    }
}
