/*
 * Declares the data a sub video feed entry supplies: video cover, URL, category and duration, plus
 * circles, related id, content, images, and praise and reply counts. Unlike IndexMainVideoVO2 it
 * has no playback state setters, and it adds getDuration as a display string next to the integer
 * getVideoDuration.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexSubVideoVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /**
     * IndexSubVideoVH2 shows this string unchanged in its duration label.
     */
    String getDuration();

    // =====================

    List<TopicEntity> circleList();

    String getRelatedid();

    CharSequence getContent();

    List<ImageEntity> getImg();

    // ======================

    int getPraise();

    int getPraisecnt();

    int getReplycnt();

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
    int getVideoCategory();

    /**
     * Video相关字段
     **/
    int getVideoDuration();

    String getVodType();
}
