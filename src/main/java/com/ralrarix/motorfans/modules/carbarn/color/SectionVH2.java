package com.ralrarix.motorfans.modules.carbarn.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * A heading of another version's colour filter (nothing in the tree shows it): the view that
 * SectionVH2_ViewBinding binds.
 */
public class SectionVH2 extends RecyclerView.ViewHolder {
    TextView vhSectionName;

    public SectionVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_color_section, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
