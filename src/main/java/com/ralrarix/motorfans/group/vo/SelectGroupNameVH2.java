package com.ralrarix.motorfans.group.vo;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's row of a group name to pick.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class SelectGroupNameVH2 extends RecyclerView.ViewHolder {
    TextView mTextName;

    public SelectGroupNameVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_select_group_name, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
