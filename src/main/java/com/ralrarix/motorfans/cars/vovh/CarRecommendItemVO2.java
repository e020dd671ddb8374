package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One recommended motor model of a horizontal strip (the model detail's "also viewed", the search
 * results' related models); it may be an ad.
 */
public interface CarRecommendItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    /** The model's id. */
    String getId();

    /** The name the strip shows. */
    String getMotorName();

    String getGoodName();

    String getGoodPic();

    String getBrandName();

    default boolean isAdInfo() {
        return false;
    }

    /** The ad's id when {@link #isAdInfo()}. */
    default String getAdId() {
        return null;
    }
}
