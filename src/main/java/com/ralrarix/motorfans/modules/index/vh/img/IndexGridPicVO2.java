/*
 * Describes what a three-picture grid row needs beyond the base index item: the image list, a
 * total image count as text, and the topics shown as circles.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexGridPicVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<ImageEntity> getImg();

    String getImageCount();

    List<TopicEntity> circleList();
}
