// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: makes the cell (a RecyclerView.ViewHolder that is an IViewHolder) for one view type.
package osp.leobert.android.pandora.rv;

import android.view.ViewGroup;

public abstract class ViewHolderCreator {
    public abstract IViewHolder createViewHolder(ViewGroup parent);
}
