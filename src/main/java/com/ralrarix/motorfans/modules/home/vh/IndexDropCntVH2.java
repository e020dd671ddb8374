/*
 * Shows a line with a recommended-item count in a list. Creator inflates the row layout and builds
 * the holder with the given callback; setData then writes the count from an IndexDropCntVO2 into
 * the text view and makes it visible.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexDropCntVH2 extends AbsViewHolder2<IndexDropCntVO2> {

    /**
     * Filled by view binding from recommend_tv, so it is set before setData uses it.
     */
    @BindView(R.id.recommend_tv)
    TextView vCntTV;

    private IndexDropCntVO2 data;

    private final ItemInteract interact;

    public IndexDropCntVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(IndexDropCntVO2 data) {
        this.data = data;
        vCntTV.setVisibility(View.VISIBLE);
        // data must not be null; a count of 5 places 5 between the fixed prefix and suffix of the
        // sentence.
        vCntTV.setText("为你推荐" + data.getDropCnt() + "条内容");
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<IndexDropCntVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the list attaches the returned item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_index_drop_cnt, parent, false);
            return new IndexDropCntVH2(view, interact);
        }
    }

    public interface ItemInteract {

    }
}
