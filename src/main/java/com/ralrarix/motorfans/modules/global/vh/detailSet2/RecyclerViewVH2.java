package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a detail page holding a list, of another version: the list that its ButterKnife binding
 * sets, in app_vh_detailset2_recycler_view. Nothing in the tree creates it.
 */
public class RecyclerViewVH2 {
    RecyclerView recyclerView;
}
