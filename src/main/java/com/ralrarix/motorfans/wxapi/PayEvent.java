/*
 * Holds one payment outcome as plain public fields: a source tag, a success flag, a result code
 * that lint limits to the five PayResult constants, and free-form info text.
 */
package com.ralrarix.motorfans.wxapi;

import androidx.annotation.IntDef;

/**
 * 支付结果的事件
 */
public class PayEvent {

    @IntDef({PayResult.PAY_SUCCESS, PayResult.PAY_FAILED, PayResult.PAY_PREPARE_ERROR, PayResult.PAY_CANCEL, PayResult.PAY_MISS_ORDER_NUM})
    public @interface PayResult {
        int PAY_SUCCESS = 0;
        int PAY_FAILED = -1;
        int PAY_CANCEL = -2;
        int PAY_PREPARE_ERROR = -99;
        int PAY_MISS_ORDER_NUM = 1000;
    }

    public static final String WX_PAY = "wx";
    public static final String ALI_PAY = "ali";

    public String infoType;
    public boolean isSuccess;
    @PayResult
    public int payResult;
    public String payInfo;
}
