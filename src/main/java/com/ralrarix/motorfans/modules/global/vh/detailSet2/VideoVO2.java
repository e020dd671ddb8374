package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.graphics.Point;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.video.VideoPriority;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The video block of a post's detail (VideoVH2): its cover, text and length, the address it plays,
 * its size, and the playback state kept on it (position, seek, play target, priority).
 */
public interface VideoVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getDesc();

    String getCoverUrl();

    /** The length as shown (e.g. "03:25"). */
    String getDuration();

    /** The length in seconds. */
    int getRawDuration();

    String getVideoUrl();

    /** Width and height of the video. */
    Point parseResolution();

    /** A landscape video shown in the portrait page (no blurred background around it). */
    boolean isWideVideoInPortrait();

    void setPlaybackTimes(int times);

    int getPlaybackTimes();

    void setPercent(int percent);

    void setNeedSeek(boolean needSeek);

    boolean isNeedSeek();

    void setPlayTarget(boolean playTarget);

    boolean isPlayTarget();

    void setPriority(@VideoPriority int priority);
}
