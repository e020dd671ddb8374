/*
 * Supplies a placeholder row for a list adapter: the holder binds nothing, and its two creators
 * differ only in the layout they inflate, app_vh_invisible or app_vh_1px.
 */
package com.ralrarix.motorfans.modules.global.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class InvisibleVH  extends AbsViewHolder<DataSet.Data> {

    public InvisibleVH(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DataSet.Data data) {

    }


    public static final class Creator extends ViewHolderCreator {

        @Override
        public AbsViewHolder<DataSet.Data> createViewHolder(ViewGroup parent) {
            // Inflating against the parent without attaching lets the root get layout params
            // suited to that parent, while the adapter does the attaching.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_invisible, parent, false);
            return new InvisibleVH(view);
        }

    }

    public static final class Creator1Px extends ViewHolderCreator {

        @Override
        public AbsViewHolder<DataSet.Data> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_1px, parent, false);
            return new InvisibleVH(view);
        }

    }

}
