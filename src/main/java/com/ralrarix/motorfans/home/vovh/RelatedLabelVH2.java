/*
 * Shows a related label's name in a list row and reports taps on the row to an ItemInteract
 * callback supplied through Creator. The constructor attaches the click listener once; setData
 * updates the stored item and the text, so a tap returns the item bound most recently.
 */
package com.ralrarix.motorfans.home.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RelatedLabelVH2 extends AbsViewHolder2<RelatedLabelVO2> {
    private final ItemInteract interact;
    private RelatedLabelVO2 data;
    @BindView(R.id.tv_label_name)
    TextView mTextLabelName;

    public RelatedLabelVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first bind, or with no callback, are dropped.
                if (interact!=null&&data!=null) {
                    interact.onItemClick(data);
                }
            }
        });
    }

    @Override
    public void setData(RelatedLabelVO2 data) {
        this.data = data;
        // data must not be null here, since getName is called on it directly.
        mTextLabelName.setText(data.getName());
    }

    public interface ItemInteract {
        void onItemClick(RelatedLabelVO2 data);

    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<RelatedLabelVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_related_label, parent, false);
            return new RelatedLabelVH2(itemView, interact);
        }
    }
}
