/*
 * Presents an advertising feed entry through the IndexAdvertisingVO2 contract. Only the ad URL,
 * banner, tags, type and paradigm flag carry values; the remaining getters return null, zero or
 * false. setToViewHolder passes the object itself to the holder's setData, so the holder decides
 * how to draw it.
 */
package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.BannerDtoEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;
import com.ralrarix.motorfans.modules.index.vh.ad.IndexAdvertisingVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class AdvertisingVoImpl extends IFeedNotMomentVo implements IndexAdvertisingVO2 {
    /**
     * Package-private with no setter here, so only code in this package can assign the URL and
     * banner.
     */
    String advertisingUrl;
    BannerDtoEntity bannerDto;

    @Override
    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    @Override
    public BannerDtoEntity getBannerDtoEntity() {
        return bannerDto;
    }

    @Override
    public List<LabelOrCircleEntity> getTags() {
        return tags;
    }

    @Override
    public int getDigest() {
        return 0;
    }

    @Override
    public CharSequence getHintInfo() {
        return null;
    }

    @Override
    public List<ItemEntityDTO.Link> getLink() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    /**
     * Reads the inherited type field, just as getTags and paradigm read the inherited tags and
     * paradigm.
     */
    @Override
    public String getCtrType() {
        return type;
    }

    @Override
    public boolean paradigm() {
        return paradigm;
    }

    @Override
    public boolean isOriginal() {
        return false;
    }

    @Override
    public AuthorEntity getUserInfo() {
        return null;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
