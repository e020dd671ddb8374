/*
 * Keeps a per-page, per-serverId record of when an ad window was last shown, stored through
 * LitePal. The constructor stamps both times but does not save the row; updateTime restamps and
 * saves it, and findData looks the row up by both keys.
 */
package com.ralrarix.motorfans.business.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.business.ad.config.PageClient;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 广告窗口的展示记录
 */
@Keep
public class AdWindowData extends LitePalSupport {
    @PageClient
    public String pageClient;
    public String serverId;
    //展示时间
    public long showTime;
    //展示当天的0点
    public long showTimeDay;

    /**
     * The new row exists only in memory until save or updateTime is called.
     */
    public AdWindowData(@PageClient String pageClient, String serverId) {
        this.pageClient = pageClient;
        this.serverId = serverId;
        setTime();
    }

    /**
     * Returns the first row matching both columns, or null when none has been saved yet.
     */
    @Nullable
    public static AdWindowData findData(@NonNull String pageClient, @NonNull String serverId) {
        return LitePal.where("pageClient = ? and serverId = ?", pageClient, serverId)
                .findFirst(AdWindowData.class);
    }

    private void setTime() {
        showTime = System.currentTimeMillis();
        showTimeDay = TimeUtil.getTodayBeginning();
    }

    /**
     * Refreshes showTime and showTimeDay together so they always describe the same showing, then
     * persists the row.
     */
    public void updateTime() {
        setTime();
        save();
    }
}
