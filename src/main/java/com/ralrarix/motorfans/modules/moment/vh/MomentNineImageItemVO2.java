package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One cell of a moment's nine-image grid: the picture's url. The moment's images
 * (entity.base.ImageEntity) are the cells, handed over by Utility.transform.
 */
public interface MomentNineImageItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getImgUrl();
}
