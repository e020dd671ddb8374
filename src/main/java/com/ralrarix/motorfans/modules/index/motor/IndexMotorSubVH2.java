/*
 * Holds the views of a motorcycle cell: cover, name, the labels layout with its list of label
 * views, price and container.
 */
package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

/** A motorcycle inside a feed collection: picture, name, labels and price. */
public class IndexMotorSubVH2 extends RecyclerView.ViewHolder {

    ImageView indexMotorSubCover;
    TextView indexMotorSubName;
    LinearLayout indexMotorSubLabels;
    TextView mTextPrice;
    FrameLayout vCarContainerFL;
    List<TextView> mLabelViewList;

    public IndexMotorSubVH2(View itemView) {
        super(itemView);
        // ButterKnife fills the fields, the label list included, from itemView when the holder is
        // built.
        ButterKnife.bind(this, itemView);
    }
}
