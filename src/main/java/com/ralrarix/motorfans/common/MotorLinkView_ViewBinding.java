/*
 * Binds a MotorLinkView's image, text and score views by id and routes clicks on the link
 * container to its doIntent method. The constructor fills the target's fields and installs the
 * listener; unbind nulls those fields, then detaches the listener, and may run only once.
 */
package com.ralrarix.motorfans.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorLinkView_ViewBinding implements Unbinder {
  private MotorLinkView target;

  /**
   * Kept apart from target.vLinkRL so unbind can still reach the view after the target's fields
   * are nulled.
   */
  private View linkRLView;

  public MotorLinkView_ViewBinding(MotorLinkView target) {
    this(target, target);
  }

  public MotorLinkView_ViewBinding(final MotorLinkView target, View source) {
    this.target = target;

    target.vLinkIV = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'vLinkIV'", ImageView.class);
    target.vLinkTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_link_type, "field 'vLinkTypeTV'", TextView.class);
    target.vLinkContentTV = Utils.findRequiredViewAsType(source, R.id.tv_link_content, "field 'vLinkContentTV'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_link_view, "field 'vLinkRL' and method 'doIntent'");
    target.vLinkRL = view;
    linkRLView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one in
    // progress, so a quick double tap calls doIntent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doIntent();
      }
    });
    target.vScore = Utils.findRequiredViewAsType(source, R.id.rl_link_view_score, "field 'vScore'", FrameLayout.class);
    target.vTvScore = Utils.findRequiredViewAsType(source, R.id.rl_link_text_score, "field 'vTvScore'", TextView.class);
    target.vOriginalTV = Utils.findRequiredViewAsType(source, R.id.home_feed_bottom_original, "field 'vOriginalTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorLinkView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLinkIV = null;
    target.vLinkTypeTV = null;
    target.vLinkContentTV = null;
    target.vLinkRL = null;
    target.vScore = null;
    target.vTvScore = null;
    target.vOriginalTV = null;

    // Uses the saved reference because target.vLinkRL was cleared above.
    linkRLView.setOnClickListener(null);
    linkRLView = null;
  }
}
