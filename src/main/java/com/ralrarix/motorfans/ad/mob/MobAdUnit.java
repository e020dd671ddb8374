/*
 * Value object naming one ad request by slot id, activity and style. Equality and hashing cover
 * all three fields through CommonUtil.
 */
package com.ralrarix.motorfans.ad.mob;

import android.app.Activity;

import com.zenderen.android.util.CommonUtil;

public class MobAdUnit {
    private final String adPoint;
    private final Activity activity;
    private final int mobAdStyle;

    /**
     * MobAdHandlerManager's getLoader overloads pass a null activity here.
     */
    public MobAdUnit(String adPoint, Activity activity, int mobAdStyle) {
        this.adPoint = adPoint;
        this.activity = activity;
        this.mobAdStyle = mobAdStyle;
    }

    public String getAdPoint() {
        return adPoint;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getMobAdStyle() {
        return mobAdStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MobAdUnit mobAdUnit = (MobAdUnit) o;
        return CommonUtil.equals(adPoint, mobAdUnit.adPoint) &&
                CommonUtil.equals(activity, mobAdUnit.activity) &&
                CommonUtil.equals(mobAdStyle, mobAdUnit.mobAdStyle);
    }

    @Override
    public int hashCode() {
        return CommonUtil.hash(adPoint, activity, mobAdStyle);
    }

    @Override
    public String toString() {
        // Prints only activity and style. MobAdHandlerManager uses this string as its loader key,
        // so units that differ only in adPoint share one loader.
        return "MobAdUnit{" +
                ", activity=" + activity +
                ", mobAdStyle=" + mobAdStyle +
                '}';
    }
}
