/*
 * Fills the shared detail holder `TmpVH` from an inflated detail layout. `ButterKnife.bind(tmpVH,
 * rootView)` finds this class by name and runs its constructor. Most lookups are required and
 * throw when the id is absent or has the wrong type, so those fields are non-null after binding. A
 * few lookups are optional and may leave null fields, which callers must check. `unbind` releases
 * every view reference once, and a repeated call throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.view.DetailToolbar;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.mtvideo.MTVideoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TmpVH_ViewBinding implements Unbinder {
  private TmpVH target;

  public TmpVH_ViewBinding(TmpVH target, View source) {
    this.target = target;

    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.layoutInputComment = Utils.findRequiredViewAsType(source, R.id.layout_input_comment, "field 'layoutInputComment'", ViewGroup.class);
    target.layoutBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bottom_bar, "field 'layoutBottomBar'", RelativeLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // Optional lookup: `simpleAuthorBarView` stays null if the layout lacks this id, rather than
    // throwing.
    target.simpleAuthorBarView = Utils.findOptionalViewAsType(source, R.id.simpleAuthorBarView, "field 'simpleAuthorBarView'", SimpleAuthorBarView.class);
    // `toolbar` is a required lookup, so it is non-null after a successful bind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DetailToolbar.class);
    // Optional lookup: `layoutContent` may be null in layouts without this container.
    target.layoutContent = Utils.findOptionalViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.commentsHeaderContainer = Utils.findRequiredViewAsType(source, R.id.comments_sticky_header_container, "field 'commentsHeaderContainer'", FakeStickyHeaderContainer.class);
    // Looked up as a plain View, so no type check is done for this header.
    target.commentsHeaderView = Utils.findRequiredView(source, R.id.comments_sticky_header, "field 'commentsHeaderView'");
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.details_sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.details_rv_comments, "field 'rvComments'", RecyclerView.class);
    target.rlFullVideoContainer = Utils.findRequiredViewAsType(source, R.id.detail_set_video_full_rl, "field 'rlFullVideoContainer'", RelativeLayout.class);
    target.mtVideoView = Utils.findRequiredViewAsType(source, R.id.detail_set_video_mtvideo_view, "field 'mtVideoView'", MTVideoView.class);
    target.flBar2 = Utils.findRequiredViewAsType(source, R.id.common_video_bar2, "field 'flBar2'", FrameLayout.class);
    target.imgBack2 = Utils.findRequiredViewAsType(source, R.id.common_img_back_2, "field 'imgBack2'", ImageView.class);
    // Uses `findViewById` directly, so `funAt` has no type check or error and is null when the id
    // is missing.
    target.funAt = source.findViewById(R.id.fun_at);
  }

  @Override
  public void unbind() {
    TmpVH target = this.target;
    // A second `unbind` throws, because the target reference is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, including the optional ones.
    target.editComment = null;
    target.tvCommit = null;
    target.layoutInputComment = null;
    target.layoutBottomBar = null;
    target.tvStar = null;
    target.recyclerView = null;
    target.tvShare = null;
    target.tvPraise = null;
    target.tvCommentCount = null;
    target.tvComment = null;
    target.simpleAuthorBarView = null;
    target.toolbar = null;
    target.layoutContent = null;
    target.commentsHeaderContainer = null;
    target.commentsHeaderView = null;
    target.slidingUpPanelLayout = null;
    target.rvComments = null;
    target.rlFullVideoContainer = null;
    target.mtVideoView = null;
    target.flBar2 = null;
    target.imgBack2 = null;
    target.funAt = null;
  }
}
