package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;

/**
 * The all-comments row of a detail page, of another version: the view that its ButterKnife binding
 * sets. Nothing in the tree creates it.
 */
public class AllCommentVH2 {
    TextView text;
}
