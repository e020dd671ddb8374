package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A small-picture card of the feeds, of another version (the feeds show SubPicCardVH): the views
 * that its ButterKnife binding sets, in app_vh_pic_sub2. Nothing in the tree creates it.
 */
public class SubPicCardVH2 {
    ImageView imgCover;
    TextView tvTitle;
    LinearLayout vPicSubItemLL;
    TextView vPicSubItemPicNumTV;
    TextView imgAd;
    FrameLayout mLayoutImage;
    MotorAuthorCertifyView2 authorCertifyView;
    TextView home_feed_bottom_count;
}
