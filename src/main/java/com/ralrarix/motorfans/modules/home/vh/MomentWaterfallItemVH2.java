/*
 * Holds the views of one moment card in the two-column feed. The constructor binds all of them
 * through ButterKnife, and filling them is left to whoever binds the holder.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.common.MotorGenderView;

/** A moment in the two-column (waterfall) feed: its picture, place, author, time and praise. */
public class MomentWaterfallItemVH2 extends RecyclerView.ViewHolder {

    ImageView vImageVIew;
    TextView vLocationTV;
    ImageView vPraiseIV;
    TextView vPraiseCntTV;
    LinearLayout vPraiseLL;
    CardView vContainerView;
    MotorGenderView motorGenderView;
    TextView vNameTV;
    TextView vTimeTV;

    public MomentWaterfallItemVH2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
