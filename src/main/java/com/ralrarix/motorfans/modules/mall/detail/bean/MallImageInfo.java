package com.ralrarix.motorfans.modules.mall.detail.bean;

/** A picture of a good: the 600px one shown in the pager and the original for the full view. */
public class MallImageInfo implements MallGoodDetailMediaPagerItem {
    public final String imgUrl;
    public final String imgOrgUrl;

    public MallImageInfo(String imgUrl, String imgOrgUrl) {
        this.imgUrl = imgUrl;
        this.imgOrgUrl = imgOrgUrl;
    }

    @Override
    public String getCoverUrl() {
        return imgUrl;
    }

    /** The picture to show in full: the original when there is one. */
    public String getLargeUrl() {
        return imgOrgUrl == null || imgOrgUrl.isEmpty() ? imgUrl : imgOrgUrl;
    }
}
