/*
 * Data contract for a motor model info item: the full name and the formatted price, both as
 * CharSequence so that styled text can be passed through.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentMotorModelInfoVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /**@return 车型全称*/
    CharSequence getFullMotorModelName();

    /**@return formatPrice*/
    CharSequence getFormatPrice();
}
