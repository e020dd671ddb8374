/*
 * Gson maps the reply's accessToken, cookieKey and cookieValue keys to a Youzan token; the
 * presenter checks it with hasToken and isGuestToken and hands the result of convertToToken to the
 * SDK.
 */
package com.ralrarix.motorfans.mall.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.youzan.androidsdk.YouzanToken;

/**
 * 有赞token的bean类
 */

public class YouZanTokenBean {

    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("cookieKey")
    private String cookieKey;
    @SerializedName("cookieValue")
    private String cookieValue;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasToken(){
        return !TextUtils.isEmpty(accessToken);
    }

    public boolean isGuestToken(){
        // True if either cookie part is null or empty, even when accessToken is set.
        return TextUtils.isEmpty(cookieKey)||TextUtils.isEmpty(cookieValue);
    }

    /**
     * Copies all three fields unchanged, nulls included.
     */
    public YouzanToken convertToToken(){
        YouzanToken youzanToken = new YouzanToken();
        youzanToken.setAccessToken(accessToken);
        youzanToken.setCookieKey(cookieKey);
        youzanToken.setCookieValue(cookieValue);
        return youzanToken;
    }
}
