/*
 * Shows a titled row that hosts a nested RecyclerView, and delegates all work on that inner list
 * to the host's ItemInteract. decorRecyclerView runs once when the holder is created, and
 * delegateSetData runs on each bind after the title is set. The plain Creator inflates the layout
 * as-is, while MarginCreator first applies its margins to the inflated view.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class TitleRecyclerViewVH2 extends AbsViewHolder2<TitleRecyclerViewVO2> {

    @BindView(R.id.vh_rv_rv)
    RecyclerView recyclerView;

    @BindView(R.id.vh_rv_txt_title)
    TextView tvTitle;

    private TitleRecyclerViewVO2 data;

    private final ItemInteract interact;

    public TitleRecyclerViewVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Runs once per created holder, not per bind, so setup done here is not repeated when the
        // holder is recycled for another item.
        if(interact != null){
            interact.decorRecyclerView(itemView, recyclerView);
        }
    }

    @Override
    public void setData(TitleRecyclerViewVO2 data) {
        this.data = data;
        // The title is set even without an interact. In that case nothing fills the nested list.
        tvTitle.setText(data.getTitle());
        if (interact != null) {
            interact.delegateSetData(recyclerView, data);
        }
    }

    /**
     * Carries a margins array that is handed unchanged to DisplayUtils.helpApplyMargins with the
     * parent and the new item view.
     */
    public static final class MarginCreator extends ViewHolderCreator {

        private final ItemInteract interact;
        private final int[] margins;

        public MarginCreator(ItemInteract interact, int[] margins) {
            this.interact = interact;
            this.margins = margins;
        }

        @Override
        public AbsViewHolder2<TitleRecyclerViewVO2> createViewHolder(ViewGroup parent) {
            View itemV = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_title_recycler_view, parent, false);
            // Margins are applied before the holder is built, so decorRecyclerView already
            // receives the adjusted view.
            DisplayUtils.helpApplyMargins(parent, itemV, margins);
            return new TitleRecyclerViewVH2(itemV, interact);
        }
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<TitleRecyclerViewVO2> createViewHolder(ViewGroup parent) {
            return new TitleRecyclerViewVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_title_recycler_view, parent, false),
                    this.interact
            );
        }
    }

    /**
     * The host supplies both the one-time setup of the inner list and the per-bind filling of that
     * list.
     */
    public interface ItemInteract {

        void decorRecyclerView(View itemView, RecyclerView recyclerView);

        void delegateSetData(RecyclerView recyclerView, TitleRecyclerViewVO2 dataS);
    }
}
