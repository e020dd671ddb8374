package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

/**
 * A recommended video card under a detail page, of another version: the views that its ButterKnife
 * binding sets, in app_vh_detailset2_recommend_sub_video. Nothing in the tree creates it.
 */
public class RecommendSubVideoCardVH2 {
    ImageView vPicIV;
    TextView vTitleTV;
    TextView vItemDurationTV;
    IndexItemBottomView tvSubDesc;
    FrameLayout vhVideoSubItemFlPic;
}
