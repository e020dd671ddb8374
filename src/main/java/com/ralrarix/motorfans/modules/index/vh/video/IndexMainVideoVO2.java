/*
 * Declares the data contract for one main video feed entry: the playback source and cover,
 * duration, resolution and category, plus the circle, content, image and count data shared with
 * other index entries. The pause flag, play-target flag, seek request and current playback time
 * have setters as well as getters, so an implementation carries the player's state between binds
 * rather than the view holding it. It also extends the Pandora DataSet data type, so an entry can
 * be stored in a DataSet-backed list.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

import android.graphics.Point;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;
import com.ralrarix.mtvideo.res.VideoRes;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexMainVideoVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    // =====================
    /**
     * Video相关字段
     **/
    int getVideoDuration();

    /**
     * Video相关字段
     **/
    String getVideoCover();

    /**
     * Video相关字段
     **/
    String getVideoUrl();

    /**
     * Video相关字段
     **/
    String getVideoFileId();

    /**
     * Video相关字段
     **/
    Point parseResolution();

    /**
     * Video相关字段
     **/
    boolean isPaused();

    /**
     * Video相关字段
     **/
    void setPaused(boolean paused);

    /**
     * Video相关字段
     **/
    boolean isPlayTarget();

    /**
     * Video相关字段
     **/
    void setPlayTarget(boolean playTarget);

    /**
     * Video相关字段
     **/
    void setNeedSeek(boolean needSeek);

    /**
     * Video相关字段
     **/
    int getVideoCategory();

    /**
     * Video相关字段
     **/
    int getCurPlaybackTime();

    /**
     * Video相关字段
     * 设置视频当前播放进度
     **/
    void setCurPlaybackTime(int curPlaybackTime);

    /**
     * Video相关字段
     *
     * @return boolean
     */
    boolean isWideVideoInPortrait();

    /**
     * Video相关字段
     */
    String getVodType();

    /**
     * Bundles the video for the mtvideo player library; the shown code does not state how it
     * relates to getVideoUrl or getVideoFileId.
     */
    VideoRes getVideoRes();

    // =====================

    void setPriority(int priority);

    /**
     * Priority is both read and written through this pair, so implementations keep it as mutable
     * state next to the playback flags.
     */
    int getPriority();

    // =====================

    List<TopicEntity> circleList();

    String getRelatedid();

    CharSequence getContent();

    List<ImageEntity> getImg();

    // ======================

    int getPraise();

    int getPraisecnt();

    int getReplycnt();
}
