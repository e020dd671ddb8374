/*
 * Row contract for plain text with a hint and a list of short topics to show alongside it.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.ShortTopicEntity;

import java.util.List;

public interface PlainTextVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getHintText();

    String getText();

    List<ShortTopicEntity> getShortTopicList();
}
