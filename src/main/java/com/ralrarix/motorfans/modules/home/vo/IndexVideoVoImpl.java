/*
 * A video feed item that serves both the main and sub video view contracts, combining feed display
 * fields with playback state. The nested Builder stages every value, and the private constructor
 * copies them, routing paused, playTarget and priority through their setters. Fixed content such
 * as the URL, cover images, duration, counts and ids is read through getters. Playback state
 * (current time, paused, play target, priority) sits in fields that callers change through setters
 * as playback goes on. Orientation is worked out lazily: parseResolution asks
 * VideoResolutionHelper using vodType and rotation, and isWideVideoInPortrait caches the outcome
 * of comparing the result.
 */
package com.ralrarix.motorfans.modules.home.vo;

import android.graphics.Point;

import com.zenderen.android.util.CommonUtil;
import com.google.gson.annotations.SerializedName;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexSubVideoVO2;
import com.ralrarix.motorfans.modules.video.VideoResolutionHelper;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.mtvideo.res.StringUrlRes;
import com.ralrarix.mtvideo.res.VideoRes;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class IndexVideoVoImpl extends IFeedNotMomentVo implements IndexMainVideoVO2,IndexSubVideoVO2 {

    /**
     * Passed with rotation to VideoResolutionHelper to derive the resolution, and also returned by
     * getVodType.
     */
    String vodType;
    /**
     * 视频时长
     */
    int duration;
    /**
     * Read by getVideoUrl and wrapped by getVideoRes; the builder fills it from its jumpType
     * value.
     */
    String videoUrl; //视频地址
    List<ImageEntity> imgs;
    int videoCategory;
    /**
     * 视频ID
     */
    String relatedid;
    /**
     * 内容描述
     */
    String content;

    /**
     * 	点赞数
     */
    int praise;
    /**
     * 	被点赞数
     */
    int praisecnt;
    /**
     * 被评论数
     */
    int replycnt;

    String imageCount;
    public String bigOrSmall;

    /**
     * Transient fields are skipped by Java serialization and, by default, by Gson, so a
     * deserialized item starts with 0, false or null in them.
     */
    private transient int curPlaybackTime;
    /**
     * transient: 属于播放瞬时态数据
     */
    public transient boolean paused;
    public transient boolean playTarget;
    /**
     * Serialized under the name rotation. It feeds parseResolution, so a change made after
     * isWideVideoInPortrait has cached its answer does not alter that answer.
     */
    @SerializedName("rotation")
    public int rotation = 0;
    /**
     * 宽视频(宽>=高)是否应按竖屏显示，首次计算后缓存
     */
    private transient Boolean wideInPortrait = null;

    //优先级
    public volatile int priority = 0;

    private IndexVideoVoImpl(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.title = builder.title;
        this.authorEntity = builder.authorEntity;
        this.digest = builder.digest;
        this.hintInfo = builder.hintInfo;
        this.original = builder.original;
        this.links = builder.links;
        this.curPlaybackTime = builder.curPlayBackTime;
        this.setPaused( builder.paused);
        this.setPlayTarget(builder.playTarget);
        this.rotation = builder.rotation;
        // A non-null preset here means isWideVideoInPortrait returns it directly and never
        // consults parseResolution.
        this.wideInPortrait = builder.wideVideoInPortrait;
        this.vodType = builder.vodType;
        this.duration = builder.duration;
        this.videoUrl = builder.jumpType;
        this.imgs = builder.imgs;
        this.videoCategory = builder.videoCategory;
        this.relatedid = builder.relatedid;
        this.content = builder.content;
        this.praise = builder.praise;
        this.praisecnt = builder.praisecnt;
        this.replycnt = builder.replycnt;
        this.imageCount = builder.imageCount;
        this.bigOrSmall = builder.bigOrSmall;
        this.lastScore = builder.lastScore;
        this.tags = builder.tags;
        this.paradigm = builder.paradigm;
        this.contextStr = builder.contextStr;
        this.setPriority(builder.priority);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public List<ImageEntity> getImg() {
        return this.imgs;
    }

    @Override
    public void setNeedSeek(boolean needSeek) {

    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getVideoCover() {
        // A null or empty image list gives ""; otherwise this returns the 600 URL variant of the
        // first image.
        return Check.isListNullOrEmpty(imgs) ? "" : imgs.get(0).getImgUrl600();
    }

    @Override
    public String getDuration() {
        // Passes the raw duration number to CommonUtil.parseDuration to get display text;
        // getVideoDuration returns the number itself.
        return CommonUtil.parseDuration(duration);
    }

    @Override
    public int getVideoDuration() {
        // Returns the stored duration as a number, with 0 returned if any exception occurs.
        try{
            return Integer.valueOf(duration);
        }catch (Exception e){}
        return 0;
    }

    @Override
    public String getRelatedid() {
        return relatedid;
    }

    @Override
    public String getVodType() {
        return vodType;
    }

    @Override
    public CharSequence getContent() {
        return this.content;
    }

    @Override
    public int getPraise() {
        return this.praise;
    }

    @Override
    public int getPraisecnt() {
        return this.praisecnt;
    }

    @Override
    public int getReplycnt() {
        return this.replycnt;
    }

    @Override
    public int getCurPlaybackTime() {
        return this.curPlaybackTime;
    }

    @Override
    public VideoRes getVideoRes() {
        // Wraps videoUrl in a new StringUrlRes on every call, so two calls return separate
        // objects.
        return new StringUrlRes(videoUrl);
    }

    @Override
    public boolean isPlayTarget() {
        return playTarget;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public int getPriority() {
        // priority is volatile, so a value set on one thread is seen by reads on another thread
        // without extra locking.
        return this.priority;
    }

    @Override
    public boolean isWideVideoInPortrait() {
        // Computes once and then caches. With no preset, the x of the parsed point is compared to
        // its y: x 1920 and y 1080 gives true, x 720 and y 1280 gives false, and equal values such
        // as 1080 and 1080 also give true.
        if (wideInPortrait != null)
            return wideInPortrait;
        Point point = parseResolution();
        // The assignment both stores the result in the cache and returns it, so later changes to
        // rotation or vodType are not reflected.
        return wideInPortrait = point.x >= point.y;
    }

    @Override
    public Point parseResolution() {
        // Delegates to VideoResolutionHelper with vodType and rotation on each call; nothing is
        // cached at this level.
        return VideoResolutionHelper.parseResolution(vodType, rotation);
    }


    /**
     * The playback setters here only store values; none of them validates its input or notifies
     * other objects.
     */
    @Override
    public void setPlayTarget(boolean playTarget) {
        this.playTarget = playTarget;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setCurPlaybackTime(int curPlaybackTime) {
        this.curPlaybackTime = curPlaybackTime;
    }

    @Override
    public String getVideoFileId() {
        // Returns the same relatedid as getRelatedid.
        return this.relatedid;
    }


    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int getVideoCategory() {
        return videoCategory;
    }

    @Override
    public List<TopicEntity> circleList() {
        // Returns an empty list rather than null when originalDto is absent, so callers can
        // iterate directly; when originalDto is present, its list is returned as it is.
        if (null!=this.originalDto){
            return this.originalDto.circleList;
        }else return new ArrayList<>();
    }

    @Override
    public String getCtrType() {
        return super.getCtrType();
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return this.authorEntity;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return links;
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
        return this.tags;
    }

    @Override
    public boolean paradigm() {
        return this.paradigm;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        // Binds by giving the holder this object as its data.
        holder.setData(this);
    }



    /**
     * Stages values for the private constructor, with each setter returning this. Any value not
     * set keeps Java's default, so priority, rotation and curPlayBackTime start at 0 and
     * wideVideoInPortrait starts at null, which leaves orientation to be computed.
     */
    public static final class Builder {
        private String id;
        private String type;
        private String title;
        private AuthorEntity authorEntity;
        private int digest;
        private CharSequence hintInfo;
        private boolean original;
        private List<ItemEntityDTO.Link> links;
        private int curPlayBackTime;
        private boolean paused;
        private boolean playTarget;
        private int rotation;
        private Boolean wideVideoInPortrait;
        private String vodType;
        private int duration;
        private String jumpType;
        private List<ImageEntity> imgs;
        private int videoCategory;
        private String relatedid;
        private String content;
        private int praise;
        private int praisecnt;
        private int replycnt;
        private String imageCount;
        private int priority;
        private String bigOrSmall;
        private String lastScore;
        private List<LabelOrCircleEntity> tags;
        private boolean paradigm;
        private String contextStr;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder authorEntity(AuthorEntity val) {
            authorEntity = val;
            return this;
        }

        public Builder digest(int val) {
            digest = val;
            return this;
        }

        public Builder hintInfo(CharSequence val) {
            hintInfo = val;
            return this;
        }

        public Builder isOriginal(boolean val) {
            original = val;
            return this;
        }

        public Builder links(List<ItemEntityDTO.Link> val) {
            links = val;
            return this;
        }

        public Builder curPlayBackTime(int val) {
            curPlayBackTime = val;
            return this;
        }

        public Builder paused(boolean val) {
            paused = val;
            return this;
        }

        public Builder playTarget(boolean val) {
            playTarget = val;
            return this;
        }

        public Builder rotation(int val) {
            rotation = val;
            return this;
        }

        /**
         * Presets the orientation cache; passing null leaves it to be computed from vodType and
         * rotation.
         */
        public Builder mWideVideoInPortrait(Boolean val) {
            wideVideoInPortrait = val;
            return this;
        }

        public Builder vodType(String val) {
            vodType = val;
            return this;
        }

        public Builder duration(int val) {
            duration = val;
            return this;
        }

        /**
         * Stored as the item's videoUrl when build() runs.
         */
        public Builder jumpType(String val) {
            jumpType = val;
            return this;
        }

        public Builder imgs(List<ImageEntity> val) {
            imgs = val;
            return this;
        }

        public Builder videoCategory(int val) {
            videoCategory = val;
            return this;
        }

        public Builder relatedid(String val) {
            relatedid = val;
            return this;
        }

        public Builder content(String val) {
            content = val;
            return this;
        }

        public Builder praise(int val) {
            praise = val;
            return this;
        }

        public Builder praisecnt(int val) {
            praisecnt = val;
            return this;
        }

        public Builder replycnt(int val) {
            replycnt = val;
            return this;
        }

        public Builder imageCount(String val) {
            imageCount = val;
            return this;
        }

        public Builder priority(int val) {
            priority = val;
            return this;
        }

        public Builder bigOrSmall(String val) {
            bigOrSmall = val;
            return this;
        }

        public Builder lastScore(String val) {
            lastScore = val;
            return this;
        }

        public Builder tags(List<LabelOrCircleEntity> val) {
            tags = val;
            return this;
        }

        public Builder paradigm(boolean val) {
            paradigm = val;
            return this;
        }

        public Builder contextStr(String val) {
            contextStr = val;
            return this;
        }

        /**
         * Each call creates a new item from the current values; lists passed in are shared by
         * reference, not copied.
         */
        public IndexVideoVoImpl build() {
            return new IndexVideoVoImpl(this);
        }
    }
}
