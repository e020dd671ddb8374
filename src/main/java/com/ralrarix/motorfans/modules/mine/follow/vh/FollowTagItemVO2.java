/*
 * Read-only view of a followed tag as a Pandora list data item, exposing the id, name and type
 * that FollowTagItemVH2 shows and reports on click.
 */
package com.ralrarix.motorfans.modules.mine.follow.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface FollowTagItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>>{
    String getId();

    String getName();

    String getType();

}
