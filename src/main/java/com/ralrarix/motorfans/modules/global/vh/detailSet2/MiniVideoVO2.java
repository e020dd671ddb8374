/*
 * Combines the MiniVideoVO contract with the DataSet.Data type used by AbsViewHolder2 lists, so
 * the same video data can feed that adapter family. It adds no methods.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.vh.video.MiniVideoVO;

import osp.leobert.android.pandora.rv.DataSet;

public interface MiniVideoVO2 extends MiniVideoVO, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

}
