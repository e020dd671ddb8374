/*
 * Data a video card binds: title, info, cover URL and a ready-to-show duration string, on top of
 * the base record card contract.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface VideoCardVO extends BaseRecordCardVO, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    CharSequence getTitle();

    CharSequence getInfo();

    String getVideoCover();

    String getDuration();

}
