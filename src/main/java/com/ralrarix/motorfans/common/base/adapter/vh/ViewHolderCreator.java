package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.ViewGroup;

/**
 * Makes the cell for one view type of the app's own DataSet.
 */
public abstract class ViewHolderCreator {
    public abstract AbsViewHolder createViewHolder(ViewGroup parent);
}
