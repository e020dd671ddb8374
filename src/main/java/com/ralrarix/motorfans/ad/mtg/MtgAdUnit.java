/*
 * Value key pairing an ad point with a unit id, used to index MtgAdHandlerManager's loader map.
 * Two keys are equal only when both fields match under CommonUtil.equals.
 */
package com.ralrarix.motorfans.ad.mtg;

import com.zenderen.android.util.CommonUtil;

public class MtgAdUnit {
    private final String adPoint;
    private final String unitId;

    public MtgAdUnit(String adPoint, String unitId) {
        this.adPoint = adPoint;
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // MtgAdUnit.
        if (o == null || getClass() != o.getClass()) return false;
        MtgAdUnit adUnit = (MtgAdUnit) o;
        return CommonUtil.equals(adPoint, adUnit.adPoint) &&
                CommonUtil.equals(unitId, adUnit.unitId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys find the same HashMap
        // entry.
        return CommonUtil.hash(adPoint, unitId);
    }

    @Override
    public String toString() {
        return "MtgAdUnit{" +
                "adPoint='" + adPoint + '\'' +
                ", unitId='" + unitId + '\'' +
                '}';
    }
}
