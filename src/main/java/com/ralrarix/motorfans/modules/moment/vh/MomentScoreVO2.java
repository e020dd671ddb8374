/*
 * Declares the score VO and a fixed-value implementation that holds one score string.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.voImpl.BaseVoImpl;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * 动态评分
 */
public interface MomentScoreVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getScore();

    class Impl extends BaseVoImpl implements MomentScoreVO2 {

        /**
         * This is final and set only in the constructor, so an Impl's score never changes.
         */
        private final String score;

        public Impl(String score) {
            this.score = score;
        }

        @Override
        public String getScore() {
            return score;
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            // The VO hands itself to the holder's setData, and a MomentScoreVH2 then shows
            // getScore.
            viewHolder.setData(this);
        }
    }

}
