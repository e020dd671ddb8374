/*
 * Data contract for a link moment item: a Pandora DataSet item whose link list may be null or
 * empty; only its first entry is shown.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentLinkVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    List<ContentBean> getLink();
}
