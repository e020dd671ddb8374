package com.ralrarix.motorfans.entity.mall;

import com.google.gson.annotations.SerializedName;

/**
 * One shop order of the user as the server lists it. orderStatus: 1 to be settled, 2 settled,
 * 3 void, 4 under complaint (the tabs of the order list).
 */
public class MallOrderEntity {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("goodsName")
    public String goodsName;
    @SerializedName("goodsImg")
    public String goodsImg;
    /** What the user paid, in yuan. */
    @SerializedName("payAmount")
    public String payAmount;
    /** The user's commission on the order, in yuan. */
    @SerializedName("incomeAmount")
    public String incomeAmount;
    @SerializedName("orderStatus")
    public int orderStatus;
    /** Time of the order in milliseconds. */
    @SerializedName("createTime")
    public long createTime;

    /** The name of the order's state as the tabs show it. */
    public String statusName() {
        switch (orderStatus) {
            case 1:
                return "待结算";
            case 2:
                return "已结算";
            case 3:
                return "失效";
            case 4:
                return "维权";
            default:
                return "";
        }
    }
}
