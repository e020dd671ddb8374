/*
 * Binds LinkView's six view fields from its inflated layout and sends clicks on rl_link_view to
 * doIntent through a debouncing listener. The one-argument constructor searches the LinkView
 * itself. unbind clears the fields and removes the click listener, and may run once.
 */
package com.ralrarix.motorfans.common.ui.link;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LinkView_ViewBinding implements Unbinder {
  private LinkView target;

  private View sourceView;

  public LinkView_ViewBinding(LinkView target) {
    // The layout was inflated directly into the LinkView, so the view itself is the search root.
    this(target, target);
  }

  public LinkView_ViewBinding(final LinkView target, View source) {
    this.target = target;

    target.vLinkIV = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'vLinkIV'", ImageView.class);
    target.vLinkTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'vLinkTypeTV'", TextView.class);
    target.vLinkContentTV = Utils.findRequiredViewAsType(source, R.id.tv_link_content, "field 'vLinkContentTV'", TextView.class);
    // Finding the view first and casting it separately lets the same view be stored as vLinkRL and
    // kept in sourceView for removing the listener later.
    View view = Utils.findRequiredView(source, R.id.rl_link_view, "field 'vLinkRL' and method 'doIntent'");
    target.vLinkRL = Utils.castView(view, R.id.rl_link_view, "field 'vLinkRL'", FrameLayout.class);
    sourceView = view;
    // DebouncingOnClickListener ignores repeated clicks delivered in quick succession, so doIntent
    // isn't fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIntent();
      }
    });
    target.vScore = Utils.findRequiredViewAsType(source, R.id.rl_link_view_score, "field 'vScore'", FrameLayout.class);
    target.vTvScore = Utils.findRequiredViewAsType(source, R.id.rl_link_text_score, "field 'vTvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    LinkView target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinkIV = null;
    target.vLinkTypeTV = null;
    target.vLinkContentTV = null;
    target.vLinkRL = null;
    target.vScore = null;
    target.vTvScore = null;

    // Removing the listener drops the anonymous class's hold on the LinkView. sourceView is never
    // null here, because construction fails without it.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
