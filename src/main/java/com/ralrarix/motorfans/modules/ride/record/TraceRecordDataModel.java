package com.ralrarix.motorfans.modules.ride.record;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.ralrarix.motorfans.modules.ride.record.bean.SectionSubTitleBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import osp.leobert.android.rvdecoration.GroupListener;

/**
 * The rows of the riding records: the rider's totals, then the rides still on the phone under their
 * title, then the rides on the server (grouped by the month they began in); every change refreshes
 * the bound adapters.
 */
public class TraceRecordDataModel extends DataSet implements GroupListener {

    private RidingDetailEntity userTraceInfo;
    private final SectionSubTitleBean localTitle = new SectionSubTitleBean("未上传的骑行");
    private final SectionSubTitleBean netTitle = new SectionSubTitleBean("我的骑行");
    private final List<RideData> localTraces = new ArrayList<>();
    private final List<NetTraceRecord> netTraces = new ArrayList<>();
    private final List<Data> rows = new ArrayList<>();

    public void setUserTraceInfo(RidingDetailEntity entity) {
        userTraceInfo = entity;
        rebuild();
    }

    public void setLocalTraces(List<RideData> data) {
        localTraces.clear();
        if (data != null) localTraces.addAll(data);
        rebuild();
    }

    public void setNetTraces(List<NetTraceRecord> records) {
        netTraces.clear();
        appendNetTraces(records);
    }

    public void appendNetTraces(List<NetTraceRecord> records) {
        if (records != null) netTraces.addAll(records);
        rebuild();
    }

    /** Takes the ride off the list; false when it wasn't there. */
    public boolean removeLocalTrace(RideData data) {
        if (data == null) return false;
        for (int i = 0; i < localTraces.size(); i++) {
            if (localTraces.get(i).startTime == data.startTime) {
                localTraces.remove(i);
                rebuild();
                return true;
            }
        }
        return false;
    }

    public boolean isNetTrace(int position) {
        return getItem(position) instanceof NetTraceRecord;
    }

    public boolean isLocalTrace(int position) {
        return getItem(position) instanceof RideData;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Data getItem(int position) {
        return position >= 0 && position < rows.size() ? rows.get(position) : null;
    }

    /** A ride on the server is grouped by the month it began in, e.g. "2026年12月". */
    @Override
    public String getGroupName(int position) {
        Data item = getItem(position);
        if (!(item instanceof NetTraceRecord)) return null;
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(((NetTraceRecord) item).getBeginTime()));
    }

    private void rebuild() {
        rows.clear();
        if (userTraceInfo != null) rows.add(userTraceInfo);
        if (!localTraces.isEmpty()) {
            rows.add(localTitle);
            rows.addAll(localTraces);
        }
        if (!netTraces.isEmpty()) {
            rows.add(netTitle);
            rows.addAll(netTraces);
        }
        notifyChanged();
    }
}
