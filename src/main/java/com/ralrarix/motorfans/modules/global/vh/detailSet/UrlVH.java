package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.widget.TextView;

/**
 * A link row of an article detail, of another version: the view that its ButterKnife binding sets,
 * in app_vh_detailset_url. Nothing in the tree creates it.
 */
public class UrlVH {
    TextView tvUrl;
}
