package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.center.bean.RindingUserEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The "riders near you" row: some of them, and how many there are in all.
 */
public interface NearByVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<RindingUserEntity> getList();

    /** All riders near by; below 1 when the server did not count them. */
    int getTotalNums();
}
