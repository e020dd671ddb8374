/*
 * The server's list entries are parsed into this bean. It serves the ride row through
 * NetTraceRecordVO and sits among TraceRecordDataModel's rows, binding itself to its view holder.
 */
package com.ralrarix.motorfans.modules.ride.record.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.ride.record.NetTraceRecordVO;

/**
 * A ride the rider uploaded, as the server lists it (GET riding/trace/list): its trace id, start
 * (ms), distance (km), duration and speeds.
 */
public class NetTraceRecord implements DataSet.Data<NetTraceRecord, AbsViewHolder<NetTraceRecord>>, NetTraceRecordVO {
    public int id;
    public int traceId;
    public int userId;
    public long beginTime;
    public double sumDistance;
    public String sumTime;
    public double avrSpeed;
    public double maxSpeed;

    @Override
    public int getTraceId() {
        // Falls back to id when traceId is 0, e.g. traceId 0 and id 15 give 15.
        return traceId != 0 ? traceId : id;
    }

    @Override
    public long getBeginTime() {
        return beginTime;
    }

    @Override
    public String getDistanceText() {
        // Two decimals in the China locale, e.g. 1.8249 gives "1.82".
        return String.format(java.util.Locale.CHINA, "%.2f", sumDistance);
    }

    @Override
    public String getDurationText() {
        // A null sumTime shows as an empty string.
        return sumTime == null ? "" : sumTime;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<NetTraceRecord> viewHolder) {
        viewHolder.setData(this);
    }
}
