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
}
