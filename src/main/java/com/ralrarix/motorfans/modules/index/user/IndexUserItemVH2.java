/*
 * Holds a rider cell's views: avatar, name, motorcycle, introduction, FollowView, container and
 * img_certify.
 */
package com.ralrarix.motorfans.modules.index.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.FollowView;

/** A rider inside a feed collection: avatar, name, motorcycle, introduction and follow button. */
public class IndexUserItemVH2 extends RecyclerView.ViewHolder {

    CircleImageView vUserGenderview;
    TextView vUserNameTV;
    TextView vUserCarTV;
    TextView tvIntroduction;
    FollowView vUserFollowView;
    LinearLayout vUserContainerFL;
    ImageView img_certify;

    public IndexUserItemVH2(View itemView) {
        super(itemView);
        // ButterKnife fills the fields from itemView at construction, so callers can use them once
        // the holder exists.
        ButterKnife.bind(this, itemView);
    }
}
