/*
 * Carries the section text of the score comments head to its view holder. Impl keeps the string it
 * is given at construction, and when the list binds a row, setToViewHolder passes the VO itself to
 * the holder's setData, which reads getSection.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The head of the score comments ("Comments (n)"). */
public interface ScoreCommentSectionVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getSection();

    final class Impl implements ScoreCommentSectionVO2 {
        private final String section;

        public Impl(String section) {
            this.section = section;
        }

        @Override
        public String getSection() {
            return section;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
