/*
 * Holds a WeChat token response that Gson fills from JSON, binding each snake_case key to a
 * camelCase field through @SerializedName; getters and setters expose the fields, and toString
 * prints them all.
 */
package com.ralrarix.motorfans.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * user's token data from wx
 */
public class WxUserTokenBean {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("openid")
    private String openid;

    @SerializedName("scope")
    private String scope;

    /**
     * When the JSON lacks expires_in, this stays at its default of 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        // Keys print under their JSON spellings, and expires_in is wrapped in quotes even though
        // it is an int.
        return "WxUserTokenBean{" +
                "access_token = '" + accessToken + '\'' +
                ",refresh_token = '" + refreshToken + '\'' +
                ",openid = '" + openid + '\'' +
                ",scope = '" + scope + '\'' +
                ",expires_in = '" + expiresIn + '\'' +
                "}";
    }
}
