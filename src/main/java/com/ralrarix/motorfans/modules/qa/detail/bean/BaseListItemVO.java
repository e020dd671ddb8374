package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.util.List;

/**
 * An item of a content list as the server sends it (an answer of a question, an ad among them):
 * its id and kind (type "banner_detail" for an ad), text, pictures and their count, whether it
 * shows big ("1") and whether it is a video (videoFlag 1, with duration in seconds and vodType),
 * its author, counts (views, praises, replies), whether the user praised it, the id of what it
 * belongs to, its link and an ad's banner.
 */
public abstract class BaseListItemVO {

    public String id;
    public String type;
    public String content;
    public List<ImageEntity> images;
    public int imgNum;
    public String bigOrSmall;
    public int videoFlag;
    public AuthorEntity user;
    public int viewcnt;
    public int praise;
    public int praisecnt;
    public int replycnt;
    public String relatedid;
    public String link;
    public BannerDtoEntity bannerDtoEntity;
    public String duration;
    public String vodType;

    public abstract int getViewcnt();

    /** The cover of a video item. */
    public abstract String getVideoCover();

    /** A video item's length in seconds. */
    public abstract int getDurationInt();
}
