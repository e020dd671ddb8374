/*
 * Holds every condition group of the more-filters page in package-private fields. Setters fill
 * eight of them: good type, product type, energy type, configuration, volume, status, usage and
 * price. The two multi-condition lists and the two single ranges have no setter here, so code in
 * the package must reach them through the fields directly.
 */
package com.ralrarix.motorfans.modules.carbarn.filter;

import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionListEntity;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdConditionListEntity;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeConditionListEntity;

/**
 * Every condition group of the "more filters" page, as MoreFilterDataSet fills and reads them; the
 * conditions keep their own selection.
 */
public class MoreFilterVo {
    IdConditionListEntity goodTypeConditionList;
    IdConditionListEntity productTypeConditionList;
    IdConditionListEntity energyTypeConditionList;
    ConditionListEntity.MultiConditionListEntity batteryAndPowerConditionsList;
    ConditionListEntity.MultiConditionListEntity liChengAndSpeedConditionsList;
    IdConditionListEntity configurationConditionList;
    RangeConditionListEntity volumeConditionList;
    IdConditionListEntity statusConditionList;
    IdConditionListEntity useageConditionList;
    RangeConditionListEntity priceConditionList;
    /**
     * heightCondition and priceEditCondition each hold one range rather than a list of choices,
     * unlike the list fields above.
     */
    RangeCondition heightCondition;
    RangeCondition priceEditCondition;

    public void setGoodTypeConditionList(IdConditionListEntity goodTypeConditionList) {
        this.goodTypeConditionList = goodTypeConditionList;
    }

    public void setProductTypeConditionList(IdConditionListEntity productTypeConditionList) {
        this.productTypeConditionList = productTypeConditionList;
    }

    public void setEnergyTypeConditionList(IdConditionListEntity energyTypeConditionList) {
        this.energyTypeConditionList = energyTypeConditionList;
    }

    public void setConfigurationConditionList(IdConditionListEntity configurationConditionList) {
        this.configurationConditionList = configurationConditionList;
    }

    public void setVolumeConditionList(RangeConditionListEntity volumeConditionList) {
        this.volumeConditionList = volumeConditionList;
    }

    public void setStatusConditionList(IdConditionListEntity statusConditionList) {
        this.statusConditionList = statusConditionList;
    }

    /**
     * The setter is spelled usage, while the field it fills is useageConditionList. Package code
     * that reads the field directly must use the field's spelling.
     */
    public void setUsageConditionList(IdConditionListEntity usageConditionList) {
        this.useageConditionList = usageConditionList;
    }

    public void setPriceConditionList(RangeConditionListEntity priceConditionList) {
        this.priceConditionList = priceConditionList;
    }
}
