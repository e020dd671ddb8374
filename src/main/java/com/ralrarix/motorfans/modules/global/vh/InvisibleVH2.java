/*
 * Gives RvAdapter2 lists a holder for items that have no visible cell: Creator inflates
 * app_vh_invisible and wraps it, and bindViews and setData ignore any data bound to it.
 */
package com.ralrarix.motorfans.modules.global.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * InvisibleVH for the lists of RvAdapter2: a holder that shows nothing, for an item with no cell.
 */
public class InvisibleVH2 extends AbsViewHolder2<DataSet.Data> {

    public InvisibleVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setData(DataSet.Data data) {
    }

    /**
     * Each holder this Creator builds is new and keeps no state.
     */
    public static final class Creator extends ViewHolderCreator {

        @Override
        public AbsViewHolder2<DataSet.Data> createViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false leaves adding the view to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_invisible, parent, false);
            return new InvisibleVH2(view);
        }
    }
}
