package com.ralrarix.motorfans.modules.video.list;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The video list's items: the opening video first, then the pages fetched after it. One item at a
 * time is the play target, the one whose priority was set last.
 */
class VideoListAdapter extends DataSet {
    private final List<VideoListItemBean> data = new ArrayList<>();

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Data getItem(int position) {
        return data.get(position);
    }

    /** The item at position, or null when there is none. */
    public Object getItem2(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setData(List<VideoListItemBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyChanged();
    }

    public void appendData(List<VideoListItemBean> list) {
        if (list != null) data.addAll(list);
        notifyChanged();
    }

    /** The item at position was asked to play: it becomes the play target, the others stop. */
    public void notifyItemPriorityChanged(int position) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setPlayTarget(i == position);
        }
        notifyChanged();
    }
}
