package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of links of a detail page, of another version: the list that its ButterKnife binding
 * sets. Nothing in the tree creates it.
 */
public class LinkSetVH2 {
    RecyclerView recyclerView;
}
