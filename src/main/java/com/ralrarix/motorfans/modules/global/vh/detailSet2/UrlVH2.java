package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;

/**
 * A link row of a detail page, of another version: the view that its ButterKnife binding sets, in
 * app_vh_detailset2_url. Nothing in the tree creates it.
 */
public class UrlVH2 {
    TextView tvUrl;
}
