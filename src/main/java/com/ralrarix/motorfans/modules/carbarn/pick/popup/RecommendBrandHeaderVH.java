/*
 * Holds a nested five-column grid of recommended brands inside the brand list. setData builds a
 * new adapter only when a different RecommendBrandsVO arrives, and links it to that object's data
 * set. Binding the same object again only refreshes the existing adapter. The heading and the grid
 * both hide while the set is empty.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.ViewHolderCreator;
import v3.RecommendBrandsVO;

/**
 * The brand pop-up's head: the recommended brands in a grid of five; the heading shows only while
 * there are some.
 */
public class RecommendBrandHeaderVH extends AbsViewHolder2<RecommendBrandsVO> {
    RecyclerView rvRecommends;
    View header;
    /**
     * The last bound object, compared by identity to decide whether a new adapter is needed.
     */
    private RecommendBrandsVO bound;

    public RecommendBrandHeaderVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rvRecommends.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
    }

    @Override
    public void setData(RecommendBrandsVO data) {
        if (bound != data) {
            bound = data;
            RvAdapter2 adapter = new RvAdapter2(data.getDataSet());
            // Pandora forwards changes in the real data set to this adapter, so brands added later
            // appear without another setData.
            Pandora.bind2RecyclerViewAdapter(data.getDataSet().getRealDataSet(), adapter);
            rvRecommends.setAdapter(adapter);
        } else if (rvRecommends.getAdapter() != null) {
            // Same object as before: the adapter is kept and redrawn rather than rebuilt.
            rvRecommends.getAdapter().notifyDataSetChanged();
        }
        // For example, a set with 0 brands makes both views GONE, and 3 brands make them VISIBLE.
        int visibility = data.getDataSet().getCount() > 0 ? View.VISIBLE : View.GONE;
        header.setVisibility(visibility);
        rvRecommends.setVisibility(visibility);
    }

    public static class Creator extends ViewHolderCreator {
        /** The grid's brands carry their own taps; the argument is kept for the callers' form. */
        public Creator(Object itemInteract) {
        }

        @Override
        public RecommendBrandHeaderVH createViewHolder(ViewGroup parent) {
            return new RecommendBrandHeaderVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_recommend_brand_header, parent, false));
        }
    }
}
