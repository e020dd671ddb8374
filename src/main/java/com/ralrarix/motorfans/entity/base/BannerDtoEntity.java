package com.ralrarix.motorfans.entity.base;

import java.io.Serializable;

/**
 * The banner (ad) part of a feed item as the server sends it: what a tap opens (jumpLink, read as
 * bannerType says: a web address, a content id...) and the ad's subject.
 */
public class BannerDtoEntity implements Serializable {
    public String jumpLink;
    public String bannerType;
    public String subject;
    /** The content type of what the ad opens (the title or sub type of the page it opens). */
    public String relatedType;

    public String getJumpLink() {
        return jumpLink;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getSubject() {
        return subject;
    }

    public String getRelatedType() {
        return relatedType;
    }
}
