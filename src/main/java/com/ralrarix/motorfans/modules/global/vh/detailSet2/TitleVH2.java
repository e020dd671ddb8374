package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;

/**
 * The title of a detail page, of another version: the view that its ButterKnife binding sets.
 * Nothing in the tree creates it.
 */
public class TitleVH2 {
    TextView tvTitle;
}
