package com.ralrarix.motorfans.modules.video.list.vh;

import android.content.Context;
import android.graphics.Point;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;

import com.ralrarix.mtvideo.res.VideoRes;

import java.util.List;

/**
 * A video of a video list or feed card: what the card shows (cover, title, duration, author, links,
 * counts) and what the player needs (address, file id, size, the position reached).
 */
public interface NormalVideoVO {
    int getId();

    String getType();

    CharSequence getTitle();

    CharSequence getContent();

    AuthorEntity getUserInfo();

    List<ItemEntityDTO.Link> getLink();

    /** 4: a digest (picked) post. */
    int getDigest();

    CharSequence getHintInfo();

    List<ImageEntity> getImg();

    String getVideoCover();

    String getVideoUrl();

    /** Seconds. */
    int getVideoDuration();

    /** The id of the video itself. */
    int getRelatedid();

    /** "w*h" of the video. */
    String getVodType();

    /** Width and height from {@link #getVodType()} (16:9 when unknown). */
    Point parseResolution();

    /** A landscape video: it fills the card's width; a portrait one is shown over its blurred cover. */
    boolean isWideVideoInPortrait();

    /** The second the video was left at. */
    int getCurPlaybackTime();

    int getPraise();

    int getPraisecnt();

    int getReplycnt();

    /** The title the card shows (the content when there is no title). */
    CharSequence getDisplayTitle(Context context);

    /** What the card's player plays. */
    VideoRes getVideoRes();

    /** The id of the video file, as tracked. */
    String getVideoFileId();

    void setCurPlaybackTime(int curPlaybackTime);

    void setPraise(int praise);

    void setPraisecnt(int praisecnt);

    /** The one card of the list that plays. */
    boolean isPlayTarget();

    void setPlayTarget(boolean playTarget);

    /** Who asked this card to play (1 the list's scrolling, 2 the opening video, 3 a tap). */
    int getPriority();

    void setPriority(int priority);

    /** Paused by the user, or off Wi-Fi. */
    boolean isPaused();

    void setPaused(boolean paused);

    /** Play on from {@link #getCurPlaybackTime()} when it starts. */
    boolean isNeedSeek();

    void setNeedSeek(boolean needSeek);
}
