package com.ralrarix.motorfans.modules.home.vo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A dealer's activity (sale, test ride...) as the server lists it for a city or a store: its name,
 * cover picture, the web page it opens, and when it starts.
 */
public class AgencyActivityVO2Impl implements Serializable {

    public String id;
    public String name;
    public String cover;
    public String link;
    /** Start time in seconds. */
    public long beginTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }

    /** The start day as "yyyy.MM.dd", empty when the server gave none. */
    public String getBeginTimeString() {
        if (beginTime <= 0) return "";
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(beginTime * 1000));
    }
}
