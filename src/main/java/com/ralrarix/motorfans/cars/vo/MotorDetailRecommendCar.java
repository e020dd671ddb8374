/*
 * Holds one model recommended on a model's detail page, as the server sends it, and exposes it to
 * the recommendation row through CarRecommendItemVO2. The getters return the public fields
 * unchanged, and binding hands the object itself to the view holder's setData.
 */
package com.ralrarix.motorfans.cars.vo;

import com.ralrarix.motorfans.cars.vovh.CarRecommendItemVO2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.io.Serializable;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A model recommended on a model's detail (people who viewed it also viewed these).
 */
public class MotorDetailRecommendCar implements CarRecommendItemVO2, Serializable {
    public String goodId;
    public String goodName;
    public String goodPic;
    public String brandName;
    /** 1 when the entry is an ad. */
    public int adFlag;
    public String adId;

    @Override
    public String getId() {
        return goodId;
    }

    /**
     * Both the motor name and the good name read goodName, so the two can never differ.
     */
    @Override
    public String getMotorName() {
        return goodName;
    }

    @Override
    public String getGoodName() {
        return goodName;
    }

    @Override
    public String getGoodPic() {
        return goodPic;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    /**
     * Any adFlag other than exactly 1, including 0, counts as a plain recommendation.
     */
    @Override
    public boolean isAdInfo() {
        return adFlag == 1;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
