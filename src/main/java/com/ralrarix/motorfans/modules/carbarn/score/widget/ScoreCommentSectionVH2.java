/*
 * Shows the section head of the score comments in a RecyclerView list. The Creator inflates
 * app_vh_score_comment_section into a ScoreCommentSectionVH2, and setData writes the VO's section
 * text into tvSection.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The head of the score comments. */
public class ScoreCommentSectionVH2 extends AbsViewHolder2<ScoreCommentSectionVO2> {

    // Bound by ScoreCommentSectionVH2_ViewBinding.
    TextView tvSection;

    ScoreCommentSectionVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ScoreCommentSectionVO2 data) {
        tvSection.setText(data.getSection());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<ScoreCommentSectionVO2> createViewHolder(ViewGroup parent) {
            // The row is inflated with attachToRoot false, so RecyclerView attaches it itself; the
            // parent is passed only to supply layout params.
            return new ScoreCommentSectionVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_comment_section, parent, false));
        }
    }
}
