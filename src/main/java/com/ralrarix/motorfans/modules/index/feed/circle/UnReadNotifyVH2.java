/*
 * Shows the unread-count notice row: Creator inflates the row's layout and builds the holder, the
 * constructor finds its one text view, and each bind writes the count into it.
 */
package com.ralrarix.motorfans.modules.index.feed.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The "n new posts" notice above the followed content.
 */
public class UnReadNotifyVH2 extends AbsViewHolder2<UnReadNotifyVO2> {

    private final TextView textView;

    public UnReadNotifyVH2(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.unread_notify_text);
    }

    @Override
    public void setData(UnReadNotifyVO2 data) {
        // The count fills the format argument of the home_unread_notify string resource, so a
        // count of 5 yields that string with 5 in its place.
        textView.setText(itemView.getContext().getString(R.string.home_unread_notify, data.getUnReadCount()));
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_unread_notify, parent, false);
            return new UnReadNotifyVH2(view);
        }
    }
}
