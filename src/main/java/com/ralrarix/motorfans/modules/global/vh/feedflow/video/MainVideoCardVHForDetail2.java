package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.widget.TextView;

import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.ui.BlurVideoImageView;

/**
 * A big video card of a detail page, of another version: the views that its ButterKnife binding
 * sets. Nothing in the tree creates it.
 */
public class MainVideoCardVHForDetail2 {
    TextView vTitleTV;
    BlurVideoImageView vBlurVideo;
    MotorAuthorCertifyView2 authorCertifyView;
    HomeFeedItemBottomView bottomView;
}
