package com.ralrarix.motorfans.modules.mall.detail.bean;

/** A page of the media pager at the top of a good's detail: a picture or a video. */
public interface MallGoodDetailMediaPagerItem {
    /** The picture that stands for the page (the picture itself, or the video's cover). */
    String getCoverUrl();
}
