/*
 * Data contract for the nested image grid: MomentNineImageVH2 feeds getImage into its inner list
 * and passes getAllImagesDto to both of its click callbacks.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentNineImageVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /**
     * 图片列表
     */
    List<ImageEntity> getImage();

    /**
     * 跳转到图片详情的列表数据结构
     */
    AllImagesDto getAllImagesDto();
}
