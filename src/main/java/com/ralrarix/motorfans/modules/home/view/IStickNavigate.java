/*
 * Declares the navigation callbacks the home page can trigger, one per entry point. Only
 * navigateDetail and navigateCarBrandActivity take arguments; the brand callback receives a brand
 * id and a brand name.
 */
package com.ralrarix.motorfans.modules.home.view;

public interface IStickNavigate {

    //新车
    void navigateAgencyActivity();

    //关注 navigateFocusActivity
    void navigateFollowActivity();

    //热车
    void navigateHotCarActivity();

    //电摩
    void navigateNearUserActivity();

    //对比
    void navigateCompareCarActivity();

    //摩加二手车
    void navigateDetail(String moJiaCarModel, String moJiaCar, String moJiaUsedCar);

    //品牌点击
    void navigateCarBrandActivity(String firstBrandID, String carBrandName);
}
