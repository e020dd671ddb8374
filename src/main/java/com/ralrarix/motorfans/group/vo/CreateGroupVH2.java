package com.ralrarix.motorfans.group.vo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's "create a group" row: logo text and name.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class CreateGroupVH2 extends RecyclerView.ViewHolder {
    TextView mTextLogo;
    TextView mTextName;

    public CreateGroupVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_create_group2, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
