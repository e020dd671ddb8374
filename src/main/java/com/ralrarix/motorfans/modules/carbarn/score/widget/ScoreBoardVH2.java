/*
 * Binds a ScoreBoardVO2 into the board view: the top texts and the bar come straight from the
 * item's getters, and the aspect rows go to a nested list whose data set the holder creates once
 * and refills on each bind.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.view.CondensedTextView;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The score board: overall score with stars, how many scored, the share of good scores, each aspect. */
public class ScoreBoardVH2 extends AbsViewHolder2<ScoreBoardVO2> {

    // Bound by ScoreBoardVH2_ViewBinding.
    CondensedTextView tvScore;
    ScoreBarView scoreBar;
    RecyclerView rvDetail;
    TextView tvCount;
    TextView tvGreat;
    TextView tvTitle;

    /**
     * Holds the nested aspect rows; it knows only ScoreDetailVO2.Impl, the class both
     * ScoreBoardVO2 implementations put in getDetails.
     */
    private final PandoraRealRvDataSet<DataSet.Data> details = new PandoraRealRvDataSet<>(Pandora.real());

    ScoreBoardVH2(View itemView) {
        super(itemView);
        details.registerDVRelation(ScoreDetailVO2.Impl.class, new ScoreDetailVH2.Creator());
        rvDetail.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvDetail.setAdapter(new RvAdapter2<>(details));
    }

    @Override
    public void setData(ScoreBoardVO2 data) {
        tvTitle.setText(data.getTitle());
        boolean scored = !TextUtils.isEmpty(data.getScore());
        // An empty score means nobody scored, so the placeholder text replaces it.
        tvScore.setText(scored ? data.getScore() : getContext().getString(R.string.car_agency_score_none));
        // Scales the score to the bar's own range: a dealer's "4.5" of 5 becomes 0.9 × MAX_SCORE
        // and a model's "8" of 10 becomes 0.8 × MAX_SCORE; 0f is the fallback handed to toFloat.
        scoreBar.setScore(CommonUtil.toFloat(data.getScore(), 0f) * ScoreBarView.MAX_SCORE / data.getMaxScore());
        tvCount.setText(getContext().getString(R.string.score_board_count, data.getCount()));
        // The rate line hides when the rate is empty, which is always so for a dealer board
        // because StoreScoreImpl returns "".
        tvGreat.setVisibility(TextUtils.isEmpty(data.getGreatRate()) ? View.GONE : View.VISIBLE);
        tvGreat.setText(getContext().getString(R.string.score_board_great, data.getGreatRate()));
        // getDetails builds a new list on each call, so each bind replaces the previous item's
        // rows.
        details.setData(data.getDetails());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<ScoreBoardVO2> createViewHolder(ViewGroup parent) {
            return new ScoreBoardVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_board, parent, false));
        }
    }
}
