package com.ralrarix.motorfans.common.base.adapter.vh;

import android.view.ViewGroup;

import osp.leobert.android.pandora.rv.IViewHolder;

/**
 * Makes the cell for one view type of a list: a cell of the app's own DataSet (an AbsViewHolder)
 * or, for the Pandora creators that extend this one, a Pandora cell.
 */
public abstract class ViewHolderCreator {
    public abstract IViewHolder createViewHolder(ViewGroup parent);
}
