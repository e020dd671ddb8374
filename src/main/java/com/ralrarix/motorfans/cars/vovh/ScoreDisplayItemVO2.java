package com.ralrarix.motorfans.cars.vovh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean;

import osp.leobert.android.pandora.rv.DataSet;

/** A user's score and comment of a model or dealer as a row. */
public interface ScoreDisplayItemVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    ScoreCommentItemBean getBean();

    /** A short row (a summary shows it): the comment kept to two lines. */
    boolean isBrief();

    final class Impl implements ScoreDisplayItemVO2 {
        private final ScoreCommentItemBean bean;
        private final boolean brief;

        public Impl(ScoreCommentItemBean bean, boolean brief) {
            this.bean = bean;
            this.brief = brief;
        }

        @Override
        public ScoreCommentItemBean getBean() {
            return bean;
        }

        /** The same as getBean() (the sale pages read it as itemDto). */
        public ScoreCommentItemBean getItemDto() {
            return bean;
        }

        @Override
        public boolean isBrief() {
            return brief;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
