package com.ralrarix.motorfans.api.forum.dto.search.result;

/**
 * A motor model's main config as the combined search answers it: its energy type ("1" fuel, "2"
 * electric, as SummaryVO2's models1/models2 tell which rows to show) and the values of those rows,
 * which SrMotorConfigVO2 reads by field name.
 */
public class GoodAttributeItem {
    private String energyTypeInt;
    private String goodPrice;
    private String goodCylinder;
    private String goodVolume;
    private String goodMaxPower;
    private String goodMaxTorque;
    private String goodWeight;
    private String goodSeatHeight;
    private String goodOilBox;
    private String goodMotorPower;
    private String goodBatteryCapacity;
    private String goodEndurance;
    private String goodChargeTime;
    private String goodMaxSpeed;

    /** The energy type, "" when the answer has none. */
    public String getEnergyTypeInt() {
        return energyTypeInt == null ? "" : energyTypeInt;
    }
}
