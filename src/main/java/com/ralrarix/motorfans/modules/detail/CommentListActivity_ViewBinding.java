/*
 * Wires the comment list screen's views into a CommentListActivity: the list, its container and
 * empty placeholder, the comment input with its send label, the header's title, close and sort
 * icons, and an optional fun_at view. Binding happens once, in a constructor. unbind clears every
 * field, including the optional one, and throws if called again.
 */
package com.ralrarix.motorfans.modules.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.PullBackLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set;
   * otherwise every required lookup throws.
   */
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, for callers that hold a view other than the decor view.
   */
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.layoutInputComment = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInputComment'", ViewGroup.class);
    // layoutComment must be a PullBackLayout or a subclass of it; a plain ViewGroup with this id
    // fails the type check.
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", PullBackLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    target.layoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'layoutRecyclerView'", FrameLayout.class);
    // blankView is fetched without a type check, so any View is accepted; only its absence makes
    // the lookup fail.
    target.blankView = Utils.findRequiredView(source, R.id.blankView, "field 'blankView'");
    // optional view, may be absent from the layout
    target.funAt = source.findViewById(R.id.fun_at);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editComment = null;
    target.tvCommit = null;
    target.layoutInputComment = null;
    target.layoutComment = null;
    target.tvTitle = null;
    target.imgClose = null;
    target.imgSort = null;
    target.layoutRecyclerView = null;
    target.blankView = null;
    target.funAt = null;
  }
}
