/*
 * Carries the options for a floor-price inquiry: the AskFrom entry point, a trade validity string,
 * and flags choosing a single-store page or a direct jump to order confirmation, plus whether city
 * info is being loaded for the first time.
 */
package com.ralrarix.motorfans.cars.price;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * desc:  询底价参数Dto
 */
@Keep
public class AskParameterDto implements Serializable {

    /**
     * Meant to hold one of the AskFrom values, 0 to 3.
     */
    public @AskFrom int askFrom;
    public String tradeIsValid;

    /**
     * 是否只显示单门店页面(只有一个门店时有值)
     */
    public Boolean isDisplaySingleAgency = true;
    /**
     * 只有选择好车辆后，切换城市才会直接跳到确认订单页面
     */
    public boolean isDisplaySingleAgencyAfterSelect = false;
    /**
     * 是否首次加载城市信息
     */
    public boolean selectCityInfo = true;

    /**
     * Plain constants; nothing checks askFrom against them at runtime.
     */
    public @interface AskFrom {
        /**
         * 从摩托车tab进入
         */
        int FROM_MOTOR = 0;
        /**
         * 从车款详情页面进入
         */
        int FROM_MOTOR_STYLE = 1;
        /**
         * 从品牌车系门店列表页进入
         */
        int FROM_AGENCY_LIST = 2;
        /**
         * 从品牌车系门店详情页面进入
         */
        int FROM_AGENCY_DETAIL = 3;
    }

}
