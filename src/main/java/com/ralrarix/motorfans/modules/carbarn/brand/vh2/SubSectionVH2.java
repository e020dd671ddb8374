package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A sub-heading of another version's brand page list (nothing in the tree shows it): the view that
 * SubSectionVH2_ViewBinding binds.
 */
public class SubSectionVH2 extends RecyclerView.ViewHolder {
    TextView tvName;

    public SubSectionVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_sub_section, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
