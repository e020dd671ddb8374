package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A recommended item with a picture (layout app_vh_img_recommend_item): its picture and text. */
public class ImgRecommendItemVH2 extends RecyclerView.ViewHolder {
    ImageView vImageView;
    TextView vTextView;
    LinearLayout vContainerLL;

    public ImgRecommendItemVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
