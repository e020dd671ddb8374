/*
 * Data contract for a topic row in TopicGuideItemVH2: logo, title, identifiers and a mutable
 * selection flag that the row reads to draw its marker.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface TopicGuideItemVO2 extends DataSet.Data<DataSet.Data,AbsViewHolder2<DataSet.Data>> {

    String getShortType();

    String getLogo();

    String getTitle();

    String getId();

    boolean isSelect();

    void setSelect(boolean select);

}
