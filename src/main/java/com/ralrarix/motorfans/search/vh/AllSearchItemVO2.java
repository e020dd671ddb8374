package com.ralrarix.motorfans.search.vh;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One group of the combined search page (AllSearchItemVH2): the items of one type, e.g.
 * "user_detail", under the type's heading.
 */
public interface AllSearchItemVO2 {
    String getType();

    List<? extends DataSet.Data> getList();

    boolean isHideGroupName();
}
