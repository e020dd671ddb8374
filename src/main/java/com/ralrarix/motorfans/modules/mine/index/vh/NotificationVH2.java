package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's notice row of the Mine tab: message, action and delete.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class NotificationVH2 extends RecyclerView.ViewHolder {
    TextView tvMsg;
    TextView tvAction;
    FrameLayout flDelete;

    public NotificationVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_notification, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
