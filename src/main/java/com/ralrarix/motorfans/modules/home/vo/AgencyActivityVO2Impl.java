package com.ralrarix.motorfans.modules.home.vo;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A dealer's activity (sale, test ride...) as the server lists it for a city or a store: its name,
 * cover picture, the web page it opens, its kind, the dealer that holds it, and when it starts and ends.
 */
public class AgencyActivityVO2Impl implements Serializable,
        DataSet.Data<AgencyActivityVO2Impl, AbsViewHolder2<AgencyActivityVO2Impl>> {

    public String id;
    public String name;
    public String cover;
    public String link;
    /** Start time in seconds. */
    public long beginTime;
    /** End time in seconds; 0 when open-ended. */
    public long endTime;
    /** The kind of activity (e.g. 试驾, 促销). */
    public String activityClassName;
    /** The dealer holding it, and where. */
    public String shopName;
    public String address;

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

    /** Whether the activity has ended (its end time lies in the past). */
    public boolean isOver() {
        return endTime > 0 && endTime * 1000 < System.currentTimeMillis();
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<AgencyActivityVO2Impl> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
