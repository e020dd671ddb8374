package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's slogan row of the Mine tab: where the user signed up from.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class SloganVH2 extends RecyclerView.ViewHolder {
    TextView tvSignUpFrom;

    public SloganVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_slogan, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
