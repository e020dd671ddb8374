package com.ralrarix.motorfans.modules.global.vh.feedflow.content;

import android.widget.TextView;

import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A text card of the feeds, of another version (the feeds show MainContentVH): the views that its
 * ButterKnife binding sets. Nothing in the tree creates it.
 */
public class MainContentVH2 {
    TextView vTitleTV;
    TextView vContentTV;
    MotorAuthorCertifyView2 authorCertifyView;
    HomeFeedItemLinkView linkView;
    HomeFeedItemBottomView bottomView;
}
