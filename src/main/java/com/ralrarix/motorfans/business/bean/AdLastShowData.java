/*
 * Records, through LitePal, which ad id was last shown in a given slot of a client page, and when.
 * Rows are found by page plus position. The constructor stamps the time without saving, so the
 * caller must save it; updateAdId stamps and saves.
 */
package com.ralrarix.motorfans.business.bean;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * 广告位上次展示
 */
public class AdLastShowData extends LitePalSupport {
    public String clientPage;
    public int pos;
    public String adId;
    public long showTime;

    public static AdLastShowData getShowId(String clientPage, int pos) {
        // pos is passed as its string form to fill the second placeholder; the result is the first
        // matching row, or null when none matches.
        return LitePal.where("clientPage = ? and pos = ?", clientPage, String.valueOf(pos)).findFirst(AdLastShowData.class);
    }

    public AdLastShowData(String clientPage, int pos, String adId) {
        this.clientPage = clientPage;
        this.pos = pos;
        this.adId = adId;
        this.showTime = System.currentTimeMillis();
    }

    public void updateAdId(String adId) {
        this.adId = adId;
        this.showTime = System.currentTimeMillis();
        save();
    }
}
