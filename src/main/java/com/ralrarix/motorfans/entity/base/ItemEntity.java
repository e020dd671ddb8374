package com.ralrarix.motorfans.entity.base;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

/**
 * A card of the feed flow lists (FeedItemEntityDVRelation), and a collected content of the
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

    @Override
    public void setToViewHolder(AbsViewHolder<ItemEntity> viewHolder) {
        viewHolder.setData(this);
    }
}
