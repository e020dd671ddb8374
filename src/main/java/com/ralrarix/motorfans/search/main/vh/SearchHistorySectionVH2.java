package com.ralrarix.motorfans.search.main.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The heading of a section of another version's search home, as its ButterKnife binding has it;
 * nothing in the tree registers it.
 */
public class SearchHistorySectionVH2 extends AbsViewHolder2<String> {
    TextView vTipTV;

    public SearchHistorySectionVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String data) {
        vTipTV.setText(data);
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<String> createViewHolder(ViewGroup parent) {
            return new SearchHistorySectionVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_search_history_section, parent, false));
        }
    }
}
