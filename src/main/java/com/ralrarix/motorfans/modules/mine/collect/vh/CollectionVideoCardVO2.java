/*
 * Fields the video card reads beyond the base contract: duration text, info line, title and cover
 * image URL.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface CollectionVideoCardVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>>, BaseCollectionVO {
    String getDuration();

    CharSequence getInfo();

    CharSequence getTitle();

    String getVideoCover();
}
