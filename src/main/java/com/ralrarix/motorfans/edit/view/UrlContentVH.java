package com.ralrarix.motorfans.edit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's link row of the long-form editor: the link's text, the row's move and delete
 * buttons and the add tools below it.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class UrlContentVH extends RecyclerView.ViewHolder {
    TextView mTextEdit;
    LinearLayout mViewTool;
    ImageView mImageExpand;

    private final PublishItemInteract interact;

    public UrlContentVH(ViewGroup parent, PublishItemInteract interact) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_edit_url, parent, false));
        this.interact = interact;
        ButterKnife.bind(this, itemView);
    }

    void onViewClicked(View view) {
        PublishItemClicks.dispatch(view.getId(), getAdapterPosition(), interact);
    }
}
