package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.content.Context;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** One config row of a motor model: its name and value (ConfigItemVH2). */
public interface ConfigItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getName();

    String getValue();

    /** "name: value" as one text, styled by the row. */
    CharSequence concatContent(Context context);
}
