/*
 * Row contract for a video item. It offers read-only details: description, cover, duration as both
 * text and a raw number, URL, resolution and orientation. It also holds mutable playback state
 * that player code writes back: play count, percent, seek flag, play-target flag and priority.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.graphics.Point;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.video.VideoPriority;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VideoVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    /**
     * Two video type codes: 331 for PGC video and 332 for ordinary video.
     */
    int VIDEO_PGC = 331; // PGC视频
    int VIDEO_NORMAL = 332; // 普通视频

    String getDesc();
    String getCoverUrl();

    String getDuration();

    int getRawDuration();
    String getVideoUrl();

    Point parseResolution();

    boolean isWideVideoInPortrait();

    /**
     * 视频id
     */
    String getVideoId();
    void setPlaybackTimes(int times);
    int getPlaybackTimes();

    void setPercent(int percent);
    int getPercent();

    void setNeedSeek(boolean needSeek);
    boolean isNeedSeek();


    void setPlayTarget(boolean playTarget);

    boolean isPlayTarget();

    /**
     * 优先级
     */
    @VideoPriority
    int getPriority();

    void setPriority(@VideoPriority int priority);

    /**
     * Empty, source-retained marker; it has no runtime presence and names no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VideoType {
    }
}
