package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A small video card of the feeds, of another version (the feeds show SubVideoCardVH): the views
 * that its ButterKnife binding sets, in app_vh_video_sub2. Nothing in the tree creates it.
 */
public class SubVideoCardVH2 {
    ImageView vPicIV;
    TextView vTitleTV;
    TextView vItemDurationTV;
    MotorAuthorCertifyView2 authorCertifyView;
    HomeFeedItemLinkView linkView;
    HomeFeedItemBottomView bottomView;
    TextView tvSubDesc;
    FrameLayout vhVideoSubItemFlPic;
}
