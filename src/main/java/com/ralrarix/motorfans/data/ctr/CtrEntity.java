package com.ralrarix.motorfans.data.ctr;

import android.text.TextUtils;

/**
 * The view (exposure) and click counts of one item on one page, as uploaded to
 * forum/public/ctr/upload. Counts are kept as text, as the server reads them.
 */
public class CtrEntity {
    public String reality_id;
    public String reality_type;
    public String reality_name;
    public String page_id;
    public String eventId;
    public String levelId;
    public String exposure_times = "0";
    public String click_times = "0";

    public CtrEntity() {
    }

    public CtrEntity(String realityId, String realityType, String pageId, String eventId, String realityName) {
        this.reality_id = realityId;
        this.reality_type = realityType;
        this.page_id = pageId;
        this.eventId = eventId;
        this.reality_name = realityName;
    }

    /** One entry per item, type, page and event. */
    public String getCtrKey() {
        return reality_id + "|" + reality_type + "|" + page_id + "|" + eventId;
    }

    static int count(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
