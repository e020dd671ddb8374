/*
 * Plain Gson data holder pairing a user id with an integer flag, each filled from the JSON key
 * named in its SerializedName annotation.
 */
package com.ralrarix.motorfans.mine.vovh;

import com.google.gson.annotations.SerializedName;

public class SettingPeople {
    @SerializedName(value = "uid")
    private int uid;
    @SerializedName(value = "ifAuthInfoShow")
    private int ifAuthInfoShow;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIfAuthInfoShow() {
        return ifAuthInfoShow;
    }

    public void setIfAuthInfoShow(int ifAuthInfoShow) {
        this.ifAuthInfoShow = ifAuthInfoShow;
    }
}
