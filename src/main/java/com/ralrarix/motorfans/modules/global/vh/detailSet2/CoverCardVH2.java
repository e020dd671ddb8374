package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.ImageView;

/**
 * The cover of a detail page, of another version: the view that its ButterKnife binding sets.
 * Nothing in the tree creates it.
 */
public class CoverCardVH2 {
    ImageView img;
}
