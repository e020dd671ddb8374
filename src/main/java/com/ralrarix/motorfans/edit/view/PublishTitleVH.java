package com.ralrarix.motorfans.edit.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's title row of the long-form editor.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class PublishTitleVH extends RecyclerView.ViewHolder {
    TextView mTextTitle;

    public PublishTitleVH(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_edit_title, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
