/*
 * Has no constructor or logic, so every field stays null until a binding assigns it, and reading a
 * view before then throws a NullPointerException. All fields are package-private, which lets code
 * in this package assign them directly.
 */
package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.modules.detail.view.DetailToolbar;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.mtvideo.MTVideoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The views of a detail page's layout (app_activity_detailset), filled by ButterKnife.bind(tmpVH,
 * rootView): the toolbar, the content list, the comment bar and panel, and the full-screen video.
 */
public class TmpVH {
    EditText editComment;
    TextView tvCommit;
    ViewGroup layoutInputComment;
    RelativeLayout layoutBottomBar;
    TextView tvStar;
    RecyclerView recyclerView;
    TextView tvShare;
    TextView tvPraise;
    TextView tvCommentCount;
    TextView tvComment;
    SimpleAuthorBarView simpleAuthorBarView;
    DetailToolbar toolbar;
    FrameLayout layoutContent;
    FakeStickyHeaderContainer commentsHeaderContainer;
    View commentsHeaderView;
    SlidingUpPanelLayout slidingUpPanelLayout;
    RecyclerView rvComments;
    /**
     * These four fields share names and types with PGCEssayDetailViewImpl's fields, so both
     * holders can be bound to the same root view of that layout.
     */
    RelativeLayout rlFullVideoContainer;
    MTVideoView mtVideoView;
    FrameLayout flBar2;
    ImageView imgBack2;
    View funAt;
}
