/*
 * Describes the data an activity card in the feed supplies to the adapter: identifiers, name,
 * image, begin time, type, status, link and a joined flag, all read through getters, most of them
 * as strings.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.act;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface MainActCardVO extends DataSet.Data<DataSet.Data,AbsViewHolder<DataSet.Data>> {
    String getActivityId();

    String getActivityName();

    boolean isJoin();

    String getImg();

    String getRelatedId();

    String getBeginTime();

    String getType();

    String getStatus();

    String getLink();
}
