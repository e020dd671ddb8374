package com.ralrarix.motorfans.burylog.home;

/**
 * 附近
 */
public @interface BP_HomeNear {
    /*附近进入门店的点击次数*/
    String AGENCY_CLICK = "A_10208000981";
    /*banner点击次数*/
    String BANNER_CLICK = "A_10208000983";
    /*关闭banner广告*/
    String CLOSE_BANNER_AD = "A_YC0252001422";
    /*点击定位*/
    String LOCATION_CLICK = "A_300840194";
    /*查看顶部banner积木详情的点击次数*/
    String MORE_ACTIVITY = "A_10208001094";
    /*页面分区点击*/
    String NEAR_BY_ZONE = "A_YC0252001922";
    /*点击推荐人*/
    String NEAR_PEOPLE_CLICK = "A_300840199";
    /*页面打开*/
    String PAGE_OPEN = "P_10208";
    /*进入清洗保养页面的点击次数*/
    String SERVICE_CLICK = "A_10208000982";
    /*展示banner广告*/
    String SHOW_BANNER_AD = "A_YC0252001421";
}
