package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.widget.TextView;

import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

/**
 * A recommended text card under a detail page, of another version: the views that its ButterKnife
 * binding sets, in app_vh_detailset2_recommend_main_content. Nothing in the tree creates it.
 */
public class RecommendMainContentVH2 {
    TextView vTitleTV;
    IndexItemBottomView tvSubDesc;
}
