/*
 * Data contract for a main-picture feed item: the base index fields plus getCover600Url and a
 * circle topic list, usable as Pandora data-set data.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.index.vh.BaseIndexVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface IndexMainPicVO2 extends BaseIndexVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getCover600Url();
    List<TopicEntity> circleList();

}
