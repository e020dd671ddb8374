package com.ralrarix.motorfans.entity.mall;

import com.google.gson.annotations.SerializedName;

/** One move of the shop wallet: a commission credited or an amount taken out (negative), in yuan. */
public class MallAccountRecordEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("amount")
    public String amount;
    /** Time in milliseconds. */
    @SerializedName("createTime")
    public long createTime;
}
