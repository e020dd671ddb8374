// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: makes the cell (a RecyclerView.ViewHolder that is an IViewHolder) for one view type.
// It is a creator of the app's own lists too, which show its cells in theirs (DataSet).
package osp.leobert.android.pandora.rv;

import android.view.ViewGroup;

public abstract class ViewHolderCreator extends com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator {
    @Override
    public abstract IViewHolder createViewHolder(ViewGroup parent);
}
