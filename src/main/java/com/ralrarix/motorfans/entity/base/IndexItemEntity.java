package com.ralrarix.motorfans.entity.base;

import android.graphics.Point;

import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrConvert;
import com.ralrarix.motorfans.modules.video.VideoResolutionHelper;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.index.vh.content.IndexMainConentVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexGridPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexMainPicVO2;
import com.ralrarix.motorfans.modules.index.vh.img.IndexSubPicVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVO2;
import com.ralrarix.mtvideo.res.StringUrlRes;
import com.ralrarix.mtvideo.res.VideoRes;
import com.zenderen.android.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A card of the home lists (IndexDVRelation): a content, or a block of them when its type says so
 * (short_topic_block, micro_video_block...). Counted by the click statistics as its content.
 * The card is itself the item of the list: IndexDVRelation picks the cell from its pictures, size
 * and video flag (ItemDisplayRule), and that cell reads it through its VO2. A video card also keeps
 * its playing state while it is in the list.
 */
public class IndexItemEntity extends ItemEntityDTO implements CtrConvert,
        IndexMainConentVO2, IndexMainPicVO2, IndexSubPicVO2, IndexGridPicVO2,
        IndexMainVideoVO2, IndexSubVideoVO2 {

    public String title;
    public String content;
    public AuthorEntity userInfo;
    /** 4: picked by the editors. */
    public int digest;
    /** The author's own work. */
    public boolean original;
    /** The grey line under the card (e.g. "3评论"). */
    public String hintInfo;
    public List<LabelOrCircleEntity> tags;
    /** The card opens through the recommender's context (contextStr) and can't be removed. */
    public boolean paradigm;
    public String contextStr;
    /** The circles (short topics) the content is filed under. */
    public List<TopicEntity> circleList;
    /** 1 when the user praised it. */
    public int praise;
    public int praisecnt;

    // a video card
    /** Seconds. */
    public int duration;
    public String videoUrl;
    /** The video's file id. */
    public String relatedid;
    /** "width*height" of the video. */
    public String vodType;
    /** Degrees the video is turned by (90 and 270 swap its sides). */
    public int rotation;
    /** 3: a moment's (mini) video. */
    public int videoCategory;

    private transient int curPlaybackTime;
    private transient boolean paused;
    private transient boolean playTarget;
    private transient volatile int priority;

    @Override
    public CtrBuilder convertCtr() {
        return new CtrBuilder().setRealityId(id).setRealityType(type);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getContextStr() {
        return contextStr;
    }

    @Override
    public CharSequence getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return userInfo;
    }

    @Override
    public int getDigest() {
        return digest;
    }

    @Override
    public CharSequence getHintInfo() {
        return hintInfo;
    }

    @Override
    public boolean isOriginal() {
        return original;
    }

    @Override
    public List<LabelOrCircleEntity> getTags() {
        return tags;
    }

    @Override
    public boolean paradigm() {
        return paradigm;
    }

    @Override
    public List<TopicEntity> circleList() {
        return circleList == null ? new ArrayList<>() : circleList;
    }

    @Override
    public List<ImageEntity> getImg() {
        return img;
    }

    /** The first picture, or null without pictures. */
    @Override
    public String getCoverUrl() {
        return img == null || img.isEmpty() ? null : img.get(0).getImgUrl();
    }

    @Override
    public String getCover600Url() {
        return img == null || img.isEmpty() ? null : img.get(0).getImgUrl600();
    }

    @Override
    public String getImageCount() {
        return String.valueOf(img == null ? 0 : img.size());
    }

    @Override
    public CharSequence getContent() {
        return content;
    }

    @Override
    public int getPraise() {
        return praise;
    }

    @Override
    public int getPraisecnt() {
        return praisecnt;
    }

    @Override
    public int getReplycnt() {
        return replycnt;
    }

    @Override
    public String getRelatedid() {
        return relatedid;
    }

    @Override
    public int getVideoDuration() {
        return duration;
    }

    /** The duration as shown ("02:05"). */
    @Override
    public String getDuration() {
        return CommonUtil.parseDuration(duration);
    }

    /** A video's cover is its first picture. */
    @Override
    public String getVideoCover() {
        return getCover600Url();
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getVideoFileId() {
        return relatedid;
    }

    @Override
    public String getVodType() {
        return vodType;
    }

    @Override
    public VideoRes getVideoRes() {
        return new StringUrlRes(videoUrl);
    }

    @Override
    public int getVideoCategory() {
        return videoCategory;
    }

    /** The video's size from vodType ("1280*720"), its sides swapped when turned by 90 or 270; 16:9 when unknown. */
    @Override
    public Point parseResolution() {
        return VideoResolutionHelper.parseResolution(vodType, rotation);
    }

    @Override
    public boolean isWideVideoInPortrait() {
        Point size = parseResolution();
        return size.x >= size.y;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public boolean isPlayTarget() {
        return playTarget;
    }

    @Override
    public void setPlayTarget(boolean playTarget) {
        this.playTarget = playTarget;
    }

    /** The home list's cells never seek: no seek flag is kept. */
    @Override
    public void setNeedSeek(boolean needSeek) {
    }

    @Override
    public int getCurPlaybackTime() {
        return curPlaybackTime;
    }

    @Override
    public void setCurPlaybackTime(int curPlaybackTime) {
        this.curPlaybackTime = curPlaybackTime;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
