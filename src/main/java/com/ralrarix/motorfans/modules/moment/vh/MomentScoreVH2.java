/*
 * Shows a post's score: setData keeps the VO and passes its score string unchanged to the
 * ScoreBarView. The nested Creator inflates the layout and builds the holders.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 评分VH
 */
public class MomentScoreVH2 extends AbsViewHolder2<MomentScoreVO2> {

    @BindView(R.id.moment_score_view)
    ScoreBarView momentScoreView;

    private final ItemInteract itemInteract;
    private MomentScoreVO2 data;

    public MomentScoreVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.itemInteract = interact;
    }

    @Override
    public void setData(MomentScoreVO2 data) {
        this.data = data;
        // The score stays a String here, and any parsing is left to updateScore.
        momentScoreView.updateScore(data.getScore());
    }

    public interface ItemInteract {
    }

    /**
     * Each holder made by this Creator gets the same interact object, and the item view is
     * inflated without attaching it to the parent.
     */
    static public final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(final ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MomentScoreVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_moment_score, parent, false);

            return new MomentScoreVH2(itemView, itemInteract);
        }
    }
}
