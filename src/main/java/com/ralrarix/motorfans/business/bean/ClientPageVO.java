package com.ralrarix.motorfans.business.bean;

import com.ralrarix.motorfans.business.ad.config.PageClient;

import org.litepal.crud.LitePalSupport;

/**
 * One ad slot of a page from the server's ad config: where it goes in the list (position, 1-based)
 * and which refresh it is for. Stored with LitePal under its page client and config version.
 */
public class ClientPageVO extends LitePalSupport {
    @PageClient
    public String pageClient;
    public String versionCode;
    public int position;
    public String refreshCount;

    /** The id of the ad last shown in this slot of the page, or null. */
    public String getLastShowId(@PageClient String pageClient) {
        AdLastShowData last = AdLastShowData.getShowId(pageClient, position);
        return last == null ? null : last.adId;
    }
}
