/*
 * Supplies StoryCardVH with a cover URL and a video flag as a list data item.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface StoryCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getStoryCoverUrl();

    boolean isVideo();
}
