package com.ralrarix.motorfans.search.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** A motorcycle model in a list of found or collected models (CarSearchItemVH2). */
public interface CarSearchItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /** Brand and model name, e.g. "本田 CB400F". */
    String getBrandAndMotorName();

    /** The searched word to colour in the name ("" when none). */
    String getSearchKey();

    /** How many styles (cars) the model has; 0 hides the count. */
    int getCarCount();

    CharSequence getPriceString();

    String getGoodPic();

    /** The model's id (goodId). */
    int getId();

    /** Whether a test ride can be booked. */
    boolean isTrialRun();
}
