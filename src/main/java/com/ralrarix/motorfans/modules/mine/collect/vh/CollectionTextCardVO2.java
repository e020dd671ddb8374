/*
 * Fields the text card reads beyond the base contract: the info line and a title that may carry
 * spans.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface CollectionTextCardVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>>, BaseCollectionVO {
    public CharSequence getInfo();
    public CharSequence getTitle();
}
