package com.ralrarix.motorfans.search.main.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The hot motorcycles of another version's search home, in a list of their own, as its ButterKnife
 * binding has it; nothing in the tree registers it. It shows the adapter it is given.
 */
public class SearchHotCarVH2 extends AbsViewHolder2<RecyclerView.Adapter<?>> {
    RecyclerView vRecyclerView;

    public SearchHotCarVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(RecyclerView.Adapter<?> data) {
        vRecyclerView.setAdapter(data);
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<RecyclerView.Adapter<?>> createViewHolder(ViewGroup parent) {
            return new SearchHotCarVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_search_hot_car, parent, false));
        }
    }
}
