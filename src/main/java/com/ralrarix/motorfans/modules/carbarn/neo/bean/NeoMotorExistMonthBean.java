package com.ralrarix.motorfans.modules.carbarn.neo.bean;

/**
 * A month that has new models, for the new models' month tabs.
 */
public class NeoMotorExistMonthBean {
    public String title;
    public String beginDate;
    public String endDate;
}
