/*
 * Data a banner row needs: the image URLs to show and the entity behind each one.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.banner;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface BannerVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    public List<String> getBanners();
    /**
     * Called with the clicked page's position, which matches the index in getBanners.
     */
    public BannerEntity getBannerEntity(int index);
}
