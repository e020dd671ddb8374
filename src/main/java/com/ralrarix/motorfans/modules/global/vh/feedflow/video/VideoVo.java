package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.util.List;

/**
 * A video item of a list shown by {@link MainVideoCardVH}: its cover, duration text and title, the
 * author and counts, and what the mini-video list needs to play it.
 */
public interface VideoVo {
    int getId();

    String getType();

    CharSequence getTitle();

    CharSequence getSubject();

    /** The words searched for, coloured in the title (null: none). */
    String getSearchKey();

    AuthorEntity getUserInfo();

    CharSequence getHintInfo();

    List<ImageEntity> getImg();

    String getCover600Url();

    /** The duration as shown (e.g. "02:05"). */
    String getDuration();

    /** The duration in seconds. */
    int getOrgDuration();

    /** The video's width and height, "w*h". */
    String getVodType();

    /** The video's address. */
    String getJumpLink();

    /** The id of the video itself. */
    String getRelatedid();

    /** The time of the post, in seconds. */
    long getDateline();

    String getLocation();

    int getPraise();

    int getPraisecnt();

    int getReplycnt();
}
