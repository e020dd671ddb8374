package com.ralrarix.motorfans.modules.carbarn.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One motor model as a row of the car lists (brand page, hot list, label and search results).
 */
public interface MotorInfoVo extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    int getGoodId();

    String getGoodName();

    String getGoodPic();

    String getBrandName();

    /** Name of the series the model belongs to; the brand page groups its list by it. */
    String getSeriesName();

    /** The price range as shown, e.g. "1.2-1.5万". */
    String getPriceText();

    /** Number of styles (trims) of the model. */
    int getCarCount();

    /** Whether a test ride can be booked. */
    boolean canTrial();

    /** The subsidy text of the model, "" when it has none. */
    String strSubsidy();
}
