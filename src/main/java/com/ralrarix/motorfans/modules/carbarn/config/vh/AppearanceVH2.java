package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ui.widget.MotorFuckTextImageView;

import butterknife.ButterKnife;

/** An appearance cell of another version's configuration page: its name and logo (bound by AppearanceVH2_ViewBinding). */
public class AppearanceVH2 extends RecyclerView.ViewHolder {
    TextView mTextName;
    MotorFuckTextImageView mFuckTextImageView;

    public AppearanceVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
