/*
 * Data an image card binds: a cover URL, title, info and a string image count, added to the base
 * record card contract.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface ImageCardVO extends BaseRecordCardVO, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getCoverUrl();

    CharSequence getTitle();

    CharSequence getInfo();

    String getImageCount();
}
