/*
 * Describes one aspect's score row and turns the raw score string into a bar fill. Impl keeps the
 * name, the score string and the top of the scale. getName and getScore pass the strings through
 * CommonUtil.isNull before display, and getProgress scales the score to a percentage.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/** The score of one aspect (appearance, service, price...) with a bar. */
public interface ScoreDetailVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getName();

    String getScore();

    /** The bar's fill, 0..100. */
    int getProgress();

    final class Impl implements ScoreDetailVO2 {
        private final String name;
        private final String score;
        private final float maxScore;

        /** maxScore: the highest score of the scale (10 for models, 5 for dealers). */
        public Impl(String name, String score, float maxScore) {
            this.name = name;
            this.score = score;
            this.maxScore = maxScore;
        }

        @Override
        public String getName() {
            return CommonUtil.isNull(name);
        }

        @Override
        public String getScore() {
            return CommonUtil.isNull(score);
        }

        @Override
        public int getProgress() {
            float value = CommonUtil.toFloat(score, 0f);
            // Scales the score to a percentage, rounds it and clamps it to 0..100. For example,
            // "8.5" on a scale of 10 gives 85, and "4.6" on a scale of 5 gives 92. A score that
            // does not parse becomes 0f and so gives 0.
            return Math.max(0, Math.min(100, Math.round(value * 100 / maxScore)));
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
