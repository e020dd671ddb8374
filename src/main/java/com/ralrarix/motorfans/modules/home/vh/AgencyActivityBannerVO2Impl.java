package com.ralrarix.motorfans.modules.home.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The row of dealers' activities near the user (the nearby page): a title, the "more" link's text,
 * and the activities the banner turns through (none until they are loaded).
 */
public class AgencyActivityBannerVO2Impl implements DataSet.Data<AgencyActivityBannerVO2Impl, AbsViewHolder2<AgencyActivityBannerVO2Impl>> {

    private final String title;
    private final String moreText;
    private final List<AgencyActivityVO2Impl> dataList = new ArrayList<>();

    public AgencyActivityBannerVO2Impl(String title, String moreText) {
        this.title = title;
        this.moreText = moreText;
    }

    public String getTitle() {
        return title;
    }

    public String getMoreText() {
        return moreText;
    }

    public List<AgencyActivityVO2Impl> getDataList() {
        return dataList;
    }

    public void setDataList(List<AgencyActivityVO2Impl> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<AgencyActivityBannerVO2Impl> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
