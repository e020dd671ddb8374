package com.ralrarix.motorfans.modules.global.vh.video;

import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.mtvideo.res.VideoRes;

/**
 * A short video in a list (AbsMiniVideoVH): its source, cover and orientation, and the play state
 * the list keeps across recycling (play target, position, resume on reattach).
 */
public interface MiniVideoVO {

    /** The video source the player plays. */
    VideoRes getVideoRes();

    /** The recorded orientation (TxRotationHelper.rotation maps it to a render rotation). */
    int getOrientation();

    String getCoverPath();

    String getVideoFileId();

    /** Length in seconds. */
    int getVideoDuration();

    /** Position reached, in seconds. */
    int getPlaybackSeconds();

    void setPlaybackSeconds(int playbackSeconds);

    /** True for the one video of a page that plays by itself. */
    boolean isPlayTarget();

    void setPlayTarget(boolean playTarget);

    /** True when the video must go on from getPlaybackSeconds() the next time it shows. */
    boolean isNeedResumeWhenAttach();

    void setNeedResumeWhenAttach(boolean needResumeWhenAttach);

    /** The video as the video pages take it. */
    VodInfoEntity createVodInfoEntity();
}
