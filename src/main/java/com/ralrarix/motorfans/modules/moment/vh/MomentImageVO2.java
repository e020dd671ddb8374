/*
 * Data contract for an image moment item that exposes a list of ImageEntity and an AllImagesDto,
 * on top of the Pandora DataSet item contract.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentImageVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<ImageEntity> getImage();

    AllImagesDto getAllImagesDto();
}
