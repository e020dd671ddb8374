package com.ralrarix.motorfans.modules.mine.guest;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.rvdecoration.GroupListener;

/**
 * The visitors of a user's page, newest first, grouped by the day of the visit (the sticky
 * headers' text): a row heads its group when the visit before it was on another day.
 */
public class GuestDataSet extends DataSet implements GroupListener {

    private final List<GuestBeanComplex> guests = new ArrayList<>();

    @Override
    public int getCount() {
        return guests.size();
    }

    @Override
    public Data getItem(int position) {
        return guests.get(position);
    }

    /** The visitor at the position. */
    public GuestBeanComplex getItem2(int position) {
        return guests.get(position);
    }

    /** True when the visitor at the position is the first of a day. */
    public boolean isHeader(int position) {
        if (position < 0 || position >= guests.size()) {
            return false;
        }
        return position == 0 || !TextUtils.equals(guests.get(position - 1).getDayKey(),
                guests.get(position).getDayKey());
    }

    public void setData(List<GuestBeanComplex> data) {
        guests.clear();
        if (data != null) {
            guests.addAll(data);
        }
        notifyChanged();
    }

    public void appendData(List<GuestBeanComplex> data) {
        if (data != null && !data.isEmpty()) {
            guests.addAll(data);
            notifyChanged();
        }
    }

    @Override
    public String getGroupName(int position) {
        if (position < 0 || position >= guests.size()) {
            return null;
        }
        return guests.get(position).getDayKey();
    }
}
