/*
 * Carries the recommendation page: title and hint fixed at construction, and an item list that is
 * never null, since it starts empty and the setter swaps a null for an empty list. setToViewHolder
 * passes this VO to the holder's setData.
 */
package com.ralrarix.motorfans.modules.index.followuser.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The page shown to a user who follows nothing yet: a title, a hint, and recommendations to tick.
 */
public interface RecommendPageVO2 extends DataSet.Data<RecommendPageVO2, AbsViewHolder2<RecommendPageVO2>> {

    String getTitle();

    String getSubTitle();

    List<? extends IRecommendItem> getItemDataList();

    class Impl implements RecommendPageVO2 {
        private final String title;
        private final String subTitle;
        private List<? extends IRecommendItem> itemDataList = new ArrayList<>();

        public Impl(String title, String subTitle) {
            this.title = title;
            this.subTitle = subTitle;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return subTitle;
        }

        @Override
        public List<? extends IRecommendItem> getItemDataList() {
            return itemDataList;
        }

        public void setItemDataList(List<? extends IRecommendItem> itemDataList) {
            // So setItemDataList(null) leaves getItemDataList() returning an empty list, and
            // RecommendPageVH2's loop builds no rows.
            this.itemDataList = itemDataList == null ? new ArrayList<IRecommendItem>() : itemDataList;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<RecommendPageVO2> holder) {
            holder.setData(this);
        }
    }
}
