package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * The separating line of another version's score editor (nothing in the tree shows it): the view that
 * StartTipVH2_ViewBinding binds.
 */
public class StartTipVH2 extends RecyclerView.ViewHolder {
    View vLineView;

    public StartTipVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_start_tip, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
