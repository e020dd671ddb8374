/*
 * Binds an EmptyCommentVO2 to the empty-list row. Creator inflates app_vh_detailse_empty_comment
 * and passes its ItemInteract to the holder. setData stores the item and writes its info text into
 * tvEmpty, and the row's click listener reads that stored item.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** Shows the empty list's line; a tap goes to the ItemInteract (when there is one). */
public class EmptyCommentVH2 extends AbsViewHolder2<EmptyCommentVO2> {

    public interface ItemInteract {
        void onEmptyClick(EmptyCommentVO2 data);
    }

    // Bound by EmptyCommentVH2_ViewBinding.
    TextView tvEmpty;

    private EmptyCommentVO2 data;

    /**
     * The constructor is package-private, so rows come from Creator. ButterKnife.bind has to run
     * here, before setData touches tvEmpty. A tap does nothing until setData has stored an item,
     * and nothing when no ItemInteract was given.
     */
    EmptyCommentVH2(View itemView, ItemInteract interact) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {
            if (data != null && interact != null) interact.onEmptyClick(data);
        });
    }

    @Override
    public void setData(EmptyCommentVO2 data) {
        this.data = data;
        // The item must not be null here, since getInfo is called on it directly.
        tvEmpty.setText(data.getInfo());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<EmptyCommentVO2> createViewHolder(ViewGroup parent) {
            return new EmptyCommentVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detailse_empty_comment, parent, false), interact);
        }
    }
}
