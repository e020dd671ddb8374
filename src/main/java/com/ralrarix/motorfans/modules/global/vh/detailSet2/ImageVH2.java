package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A picture of a detail page with its caption, of another version: the views that its ButterKnife
 * binding sets. Nothing in the tree creates it.
 */
public class ImageVH2 {
    ImageView imgArrow;
    ImageView img;
    TextView tvDesc;
    RelativeLayout layoutDesc;
}
