/*
 * Data contract read by IndexSubPicVH2: base index fields plus an image count string (null or
 * empty counts as 0), a cover URL and circle topics.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexSubPicVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getImageCount();
    String getCoverUrl();
    List<TopicEntity> circleList();
}
