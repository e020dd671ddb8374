/*
 * Shows the title of a SearchTypeSectionDTO as the heading row of a result section; the Creator
 * inflates app_vh_search_type_section for each new holder.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The heading row of a section of the search results. */
public class SearchTypeSectionVH2 extends AbsViewHolder2<SearchTypeSectionDTO> {
    TextView vTitleTV;

    public SearchTypeSectionVH2(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SearchTypeSectionDTO data) {
        // A null item gives an empty title, so a reused row never keeps the heading it had before.
        vTitleTV.setText(data == null ? "" : data.getTitle());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public SearchTypeSectionVH2 createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return new SearchTypeSectionVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_search_type_section, parent, false));
        }
    }
}
