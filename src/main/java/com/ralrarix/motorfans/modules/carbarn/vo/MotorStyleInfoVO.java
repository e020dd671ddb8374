package com.ralrarix.motorfans.modules.carbarn.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A motor model as a dealer's list shows it (MotorStyleInfoVH): picture, brand and model name,
 * price and whether it can be test-ridden there.
 */
public interface MotorStyleInfoVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    int getGoodId();

    String getGoodPic();

    /** The brand and the model's name, e.g. "本田 CB400F". */
    String getBrandAndMotorName();

    /** The price range as shown. */
    String getPriceString();

    boolean canTrial();
}
