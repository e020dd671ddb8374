/*
 * Holds one video item of the list as public fields and serves them through NormalVideoVO's
 * getters, so a view holder can bind the bean itself. Besides the fetched content, it keeps
 * playback state that the list changes while it runs: the play target flag, priority, paused,
 * needSeek and the current playback position. Its display size comes from vodType through
 * VideoResolutionHelper. praise and praisecnt have setters as well as getters.
 */
package com.ralrarix.motorfans.modules.video.list.bean;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.video.VideoResolutionHelper;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVO;

import com.ralrarix.mtvideo.res.StringUrlRes;
import com.ralrarix.mtvideo.res.VideoRes;

import java.io.Serializable;
import java.util.List;

/**
 * One video of the video list, handed between screens (Serializable): what a card shows and where
 * its playback stands. Made from a feed card by group.BeanUtil.
 */
public class VideoListItemBean implements NormalVideoVO, Serializable,
        DataSet.Data<VideoListItemBean, AbsViewHolder<NormalVideoVO>> {
    /**
     * An explicit id, so the serialised form does not depend on an id computed from the class.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String type;
    /**
     * Title and content are CharSequence, so they can carry styled text; getDisplayTitle falls
     * back from the title to the content.
     */
    public CharSequence title;
    public CharSequence content;
    public AuthorEntity userInfo;
    public List<ItemEntityDTO.Link> link;
    public int digest;
    public CharSequence hintInfo;
    public List<ImageEntity> img;
    public String videoCover;
    public String videoUrl;
    public int videoDuration;
    /**
     * relatedid also serves as the video's file id, given as a string by getVideoFileId.
     */
    public int relatedid;
    /**
     * The size text that parseResolution reads, e.g. "1280*720".
     */
    public String vodType;
    /**
     * The playback position, written back through setCurPlaybackTime.
     */
    public int curPlaybackTime;
    public int praise;
    public int praisecnt;
    public int replycnt;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getContent() {
        return content;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return userInfo;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return link;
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
    public List<ImageEntity> getImg() {
        return img;
    }

    @Override
    public String getVideoCover() {
        return videoCover;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getRelatedid() {
        return relatedid;
    }

    @Override
    public String getVodType() {
        return vodType;
    }

    /** "1280*720" (any separator between the numbers) gives (1280, 720); unknown sizes 16:9. */
    @Override
    public Point parseResolution() {
        // Rotation is passed as 0, so the sides are taken in the order written in vodType.
        return VideoResolutionHelper.parseResolution(vodType, 0);
    }

    @Override
    public boolean isWideVideoInPortrait() {
        // A new Point is parsed on each call.
        Point p = parseResolution();
        // A square video counts as wide: e.g. 720*720 gives true and 720*1280 gives false. An
        // unreadable size falls back to 16:9 and so also gives true.
        return p.x >= p.y;
    }

    @Override
    public int getCurPlaybackTime() {
        return curPlaybackTime;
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

    /**
     * VideoListAdapter.notifyItemPriorityChanged sets this to true for the item at its position
     * and to false for every other item.
     */
    public boolean playTarget;
    public int priority;
    public boolean paused;
    public boolean needSeek;

    @Override
    public CharSequence getDisplayTitle(Context context) {
        // An empty or null title falls back to content, which may itself be null.
        return TextUtils.isEmpty(title) ? content : title;
    }

    @Override
    public VideoRes getVideoRes() {
        // A new resource wrapping videoUrl is built on each call.
        return new StringUrlRes(videoUrl);
    }

    @Override
    public String getVideoFileId() {
        // The id as text; an unset relatedid gives "0".
        return String.valueOf(relatedid);
    }

    @Override
    public void setCurPlaybackTime(int curPlaybackTime) {
        this.curPlaybackTime = curPlaybackTime;
    }

    @Override
    public void setPraise(int praise) {
        this.praise = praise;
    }

    @Override
    public void setPraisecnt(int praisecnt) {
        this.praisecnt = praisecnt;
    }

    @Override
    public boolean isPlayTarget() {
        return playTarget;
    }

    @Override
    public void setPlayTarget(boolean playTarget) {
        this.playTarget = playTarget;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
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
    public boolean isNeedSeek() {
        return needSeek;
    }

    @Override
    public void setNeedSeek(boolean needSeek) {
        this.needSeek = needSeek;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<NormalVideoVO> viewHolder) {
        // The bean itself is handed to the holder, so any state the holder sets through
        // NormalVideoVO's setters lands on this list item.
        viewHolder.setData(this);
    }
}
