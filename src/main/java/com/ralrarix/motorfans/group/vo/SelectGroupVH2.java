package com.ralrarix.motorfans.group.vo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's row of a group to pick: icon, logo text and name.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class SelectGroupVH2 extends RecyclerView.ViewHolder {
    ImageView mImageIcon;
    TextView mTextLogo;
    TextView mTextName;

    public SelectGroupVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_select_group, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
