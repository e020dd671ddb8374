package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;

/**
 * A plain text of a detail page, of another version: the view that its ButterKnife binding sets.
 * Nothing in the tree creates it.
 */
public class PlainTextVH2 {
    TextView text;
}
