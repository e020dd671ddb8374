/*
 * Describes a score board for ScoreBoardVH2 from two sources: MotorScoreImpl reads a model's
 * MotorScore on a 10-point scale and StoreScoreImpl reads a dealer's StoreScore on a 5-point
 * scale. Base holds the title and hands the item to the holder. Each subclass turns its source
 * into the score text, count, good rate and aspect rows. getMaxScore tells the holder and every
 * ScoreDetailVO2 how to scale.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.cars.vo.MotorScore;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.score.dto.StoreScore;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The score board of a motor model or a dealer: the overall score out of 10, how many scored, the
 * share of good scores, and each aspect's score.
 */
public interface ScoreBoardVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getTitle();

    /** The overall score as text; empty when nobody scored. */
    String getScore();

    /** How many users scored. */
    int getCount();

    /** Share of good scores, as text ("92%"); empty when unknown. */
    String getGreatRate();

    List<ScoreDetailVO2> getDetails();

    /** The highest score of the scale. */
    float getMaxScore();

    /**
     * Shares the title and the binding step; subclasses supply the score getters.
     */
    abstract class Base implements ScoreBoardVO2 {
        private final String title;

        Base(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return CommonUtil.isNull(title);
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }

    /** A motor model's board, filled by {@link #setScore(MotorScore)}. */
    final class MotorScoreImpl extends Base {
        /**
         * Null until setScore is called; until then every getter falls back to "" or 0 and
         * getDetails returns an empty list.
         */
        private MotorScore score;

        private MotorScoreImpl(String title) {
            super(title);
        }

        /**
         * This is the only way to create one, as the constructor is private; the board starts
         * empty and is filled later through setScore.
         */
        public static MotorScoreImpl getInstance(String title) {
            return new MotorScoreImpl(title);
        }

        public void setScore(MotorScore score) {
            this.score = score;
        }

        @Override
        public String getScore() {
            return score == null ? "" : CommonUtil.isNull(score.score);
        }

        @Override
        public int getCount() {
            return score == null ? 0 : score.count;
        }

        @Override
        public String getGreatRate() {
            return score == null ? "" : CommonUtil.isNull(score.praiseRate);
        }

        @Override
        public float getMaxScore() {
            return 10f;
        }

        @Override
        public List<ScoreDetailVO2> getDetails() {
            List<ScoreDetailVO2> details = new ArrayList<>();
            if (score != null && score.details != null) {
                for (MotorScore.ScoreItem item : score.details) {
                    // Null entries in the details are skipped, and each row gets this board's
                    // maximum of 10.
                    if (item != null) details.add(new ScoreDetailVO2.Impl(item.name, item.score, getMaxScore()));
                }
            }
            return details;
        }
    }

    /** A dealer's board: service, environment and price. */
    final class StoreScoreImpl extends Base {
        /**
         * Expected to be non-null, since the getters read it without a check; ScoreDisplayActivity
         * passes a fresh StoreScore when the response body is null.
         */
        private final StoreScore score;
        private final String serviceName;
        private final String environmentName;
        private final String priceName;

        public StoreScoreImpl(String title, StoreScore score, String serviceName, String environmentName, String priceName) {
            super(title);
            this.score = score;
            this.serviceName = serviceName;
            this.environmentName = environmentName;
            this.priceName = priceName;
        }

        @Override
        public String getScore() {
            // With no scorers the score is reported as empty, so the board shows its no-score text
            // even if shopScore has a value.
            return score.totalNum > 0 ? CommonUtil.isNull(score.shopScore) : "";
        }

        @Override
        public int getCount() {
            return score.totalNum;
        }

        @Override
        public String getGreatRate() {
            return "";
        }

        @Override
        public float getMaxScore() {
            return 5f;
        }

        @Override
        public List<ScoreDetailVO2> getDetails() {
            List<ScoreDetailVO2> details = new ArrayList<>();
            // No scorers means no aspect rows; otherwise there are exactly three, in the order
            // service, environment, price, each on the 5-point scale.
            if (score.totalNum <= 0) return details;
            details.add(new ScoreDetailVO2.Impl(serviceName, score.serviceScore, getMaxScore()));
            details.add(new ScoreDetailVO2.Impl(environmentName, score.environmentScore, getMaxScore()));
            details.add(new ScoreDetailVO2.Impl(priceName, score.priceScore, getMaxScore()));
            return details;
        }
    }
}
