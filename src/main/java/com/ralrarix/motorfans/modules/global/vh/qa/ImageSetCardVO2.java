/*
 * Joins both DataSet.Data contracts, so one object can serve both holder families.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface ImageSetCardVO2 extends ImageSetCardVO,DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
}
