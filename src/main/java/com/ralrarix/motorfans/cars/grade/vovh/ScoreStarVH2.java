package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

import butterknife.ButterKnife;

/**
 * One rated item of a score (another version's score editor; nothing in the tree shows it): its name,
 * its stars and its tags, the views that ScoreStarVH2_ViewBinding binds.
 */
public class ScoreStarVH2 extends RecyclerView.ViewHolder {
    ScoreBarView mScoreBarView;
    TextView mTextName;
    FlexboxLayout vFlexboxLayout;

    public ScoreStarVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_star, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
