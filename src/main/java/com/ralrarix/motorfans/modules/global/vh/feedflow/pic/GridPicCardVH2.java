package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A three-picture card of the feeds, of another version (the feeds show GridPicCardVH): the views
 * that its ButterKnife binding sets. Nothing in the tree creates it.
 */
public class GridPicCardVH2 {
    ImageView imgPic1;
    ImageView imgPic2;
    ImageView imgPic3;
    TextView tvTitle;
    LinearLayout vPicSubItemLL;
    TextView vPicSubItemPicNumTV;
    MotorAuthorCertifyView2 authorCertifyView;
    HomeFeedItemLinkView linkView;
    HomeFeedItemBottomView bottomView;
}
