package com.ralrarix.motorfans.entity;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The banner row of a list (home feeds, map lists): the banners the server gives for the list's
 * place, shown as one carousel (IndexBannerVH2).
 */
public class BannerListEntity implements DataSet.Data<BannerListEntity, AbsViewHolder2<BannerListEntity>> {

    private final List<BannerEntity> list;

    public BannerListEntity(List<BannerEntity> list) {
        this.list = list;
    }

    public List<BannerEntity> getList() {
        return list;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<BannerListEntity> holder) {
        holder.setData(this);
    }
}
