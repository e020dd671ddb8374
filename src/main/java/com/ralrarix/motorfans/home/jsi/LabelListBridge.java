package com.ralrarix.motorfans.home.jsi;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * Contract between a label list and its host for refresh completion and initial items.
 */
public interface LabelListBridge {
    /**
     * Called when the refresh has finished.
     */
    void refreshFinish();

    /**
     * get 1st page items
     *
     * @return 1st page data
     */
    List<DataSet.Data> getFirstPageData(int pageNum);
}
