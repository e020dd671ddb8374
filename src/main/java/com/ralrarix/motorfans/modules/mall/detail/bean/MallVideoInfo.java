package com.ralrarix.motorfans.modules.mall.detail.bean;

import java.io.Serializable;

/** A good's video: its address and cover picture. */
public class MallVideoInfo implements MallGoodDetailMediaPagerItem, Serializable {
    public String videoUrl;
    public String coverImg;
    /** Seconds. */
    public int duration;

    @Override
    public String getCoverUrl() {
        return coverImg;
    }

    /** A video the server sent without a cover gets one (e.g. the good's first picture). */
    public void setCoverUrl(String coverUrl) {
        coverImg = coverUrl;
    }
}
