/*
 * Binds one aspect's score row. The Creator inflates app_vh_score_detail, and setData copies the
 * VO's name, bar fill and score text into the three views. The bar value is whatever getProgress
 * returns.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** One aspect's score: its name, a bar and the score. */
public class ScoreDetailVH2 extends AbsViewHolder2<ScoreDetailVO2> {

    // Bound by ScoreDetailVH2_ViewBinding.
    TextView tvName;
    ProgressBar progressBar;
    TextView tvScore;

    ScoreDetailVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ScoreDetailVO2 data) {
        tvName.setText(data.getName());
        // setProgress gets an int percentage. With ScoreDetailVO2.Impl it is clamped to 0..100, so
        // a score above the scale still fills the bar only to 100.
        progressBar.setProgress(data.getProgress());
        tvScore.setText(data.getScore());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<ScoreDetailVO2> createViewHolder(ViewGroup parent) {
            return new ScoreDetailVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_detail, parent, false));
        }
    }
}
