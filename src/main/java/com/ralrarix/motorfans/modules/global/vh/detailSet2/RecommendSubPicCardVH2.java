package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

/**
 * A recommended picture card under a detail page, of another version: the views that its
 * ButterKnife binding sets, in app_vh_detailset2_recommend_sub_pic. Nothing in the tree creates it.
 */
public class RecommendSubPicCardVH2 {
    ImageView imgCover;
    TextView tvTitle;
    LinearLayout vPicSubItemLL;
    TextView vPicSubItemPicNumTV;
    TextView imgAd;
    FrameLayout mLayoutImage;
    IndexItemBottomView tvSubDesc;
}
