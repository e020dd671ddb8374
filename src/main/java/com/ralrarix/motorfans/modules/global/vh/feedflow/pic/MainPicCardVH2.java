package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A big-picture card of the feeds, of another version (the feeds show MainPicCardVH): the views
 * that its ButterKnife binding sets. Nothing in the tree creates it.
 */
public class MainPicCardVH2 {
    ImageView imgCover;
    TextView tvTitle;
    MotorAuthorCertifyView2 authorCertifyView;
    HomeFeedItemLinkView linkView;
    HomeFeedItemBottomView bottomView;
}
