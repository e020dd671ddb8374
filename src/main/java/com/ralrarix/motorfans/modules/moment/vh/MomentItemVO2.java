/*
 * Data contract for a moment item: a boolean paradigm flag, the backing MomentWholeVo, a context
 * string, and setters that take a new praise count and a follow state.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.voImpl.MomentWholeVo;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    boolean paradigm();

    MomentWholeVo getMomentWholeVo();

    void updatePraise(int praiseNum);

    void updateFollow(int state);

    String getContextStr();
}
