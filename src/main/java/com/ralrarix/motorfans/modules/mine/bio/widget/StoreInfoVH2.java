package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's store row of a profile: picture, section and name.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class StoreInfoVH2 extends RecyclerView.ViewHolder {
    ImageView vhStorePic;
    TextView vhStoreTvSection;
    TextView vhStoreTvName;

    public StoreInfoVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_store_info, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
