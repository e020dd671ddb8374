/*
 * Gson-mapped sign-in activity info. strTime shortens activityEndTime by taking the part after the
 * first "年". For example, "a年b" gives "b" and "a年b年c" gives "b". Null or empty yields "".
 */
package com.ralrarix.motorfans.api.coins.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Sign21InfoEntity {
    @SerializedName(value = "display")
    public  boolean display;
    @SerializedName(value = "status")
    public  int status;
    @SerializedName(value = "signCount")
    public int signCount;
    @SerializedName(value = "todayTotalSignCount")
    public int todayTotalSignCount;

    @SerializedName(value = "activityEndTime")
    public String activityEndTime;

    public static final int DEFAULT_21 = 21;

    public String strTime(){
        if (TextUtils.isEmpty(activityEndTime)) return "";
        String []temp = activityEndTime.split("年");
        // split drops trailing empty strings, so "abc年" gives length 1 and is returned unchanged,
        // as is any text without "年".
        if (temp.length>1){
          return temp[1];
        }

        return activityEndTime;
    }

    /**
     * Codes for the status field. Fields in an annotation type are implicitly public static final.
     */
    public @interface SIGN_STATUS_21 {
        int NO_SIGN = 1;// 未签到
        int SIGN_END = 2; // 签到完 ，未领取
        int NO_ACCEPT = 3;// 到期 未领取
        int ACCEPT_END = 4;// 过期 未领取
    }
}
