package com.ralrarix.motorfans.entity.base;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.vh.feedflow.ItemEntityVO;

/**
 * A card of the feed flow lists (FeedItemEntityDVRelation, shown through ItemEntityVO), and a collected content of the
 * user's collections (modules.mine.collect.bean.CollectionDto): its title, counts, the time it
 * was collected (dateline, seconds) and whether the content still exists (status 1).
 */
public class ItemEntity extends ItemEntityDTO implements DataSet.Data<ItemEntity, AbsViewHolder<ItemEntity>> {

    public String title;
    /** 1: the content still exists; any other value: it was deleted. */
    public int status;
    /** Seconds since 1970. */
    public long dateline;
    public String vodType;
    /** A video's length as shown ("03:25"). */
    public String duration;
    public int viewcnt;
    public int praisecnt;
    // what the feed cards (FeedItemEntityDVRelation) show besides
    public String content;
    public AuthorEntity userInfo;
    /** 4: picked by the editors. */
    public int digest;
    /** 1 when the user praised it. */
    public int praise;
    /** A video's address and the id of the video itself. */
    public String videoUrl;
    public String relatedid;
    /** What an ad (type banner_detail) opens. */
    public BannerDtoEntity bannerDtoEntity;

    private transient Object cardVO;

    public String getTitle() {
        return title;
    }

    public long getDateline() {
        return dateline;
    }

    public int getViewcnt() {
        return viewcnt;
    }

    public int getPraisecnt() {
        return praisecnt;
    }

    public int getReplycnt() {
        return replycnt;
    }

    public String getDuration() {
        return duration;
    }

    /** The first picture, or null without pictures. */
    public String getCoverUrl() {
        return img == null || img.isEmpty() ? null : img.get(0).getImgUrl();
    }

    /** A video's cover is its first picture. */
    public String getVideoCover() {
        return getCoverUrl();
    }

    /** The number of pictures ("0" without). */
    public String getImageCount() {
        return String.valueOf(img == null ? 0 : img.size());
    }

    /**
     * A feed card reads the item through its VO (ItemEntityVO.cardOf), made once and kept, so the
     * main video card's playing state stays with the item.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setToViewHolder(AbsViewHolder<ItemEntity> viewHolder) {
        if (cardVO == null) cardVO = ItemEntityVO.cardOf(this);
        ((AbsViewHolder) viewHolder).setData(cardVO);
    }
}
