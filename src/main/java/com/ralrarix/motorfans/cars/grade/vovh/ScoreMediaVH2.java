package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A picture or video of a score being written (another version's score editor; nothing in the tree
 * shows it): the views that ScoreMediaVH2_ViewBinding binds.
 */
public class ScoreMediaVH2 extends RecyclerView.ViewHolder {
    ImageView mImagePic;
    ImageView mImagePlay;
    ImageView mImageDelete;

    public ScoreMediaVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_score_media, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
