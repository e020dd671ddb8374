/*
 * Connects a PublishVideoVH to its layout. The constructor finds the image, description, tool row
 * and expand views and stores them on the target. It then wires the expand view and seven further
 * controls so that every click reaches the target's single onViewClicked method. Each clickable
 * view is also kept in a field here so unbind can detach its listener. unbind must run at most
 * once after construction: it clears the target's four fields and all eight listeners, and a
 * repeated call throws.
 */
package com.ralrarix.motorfans.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class PublishVideoVH_ViewBinding implements Unbinder {
  private PublishVideoVH target;

  /**
   * These views are held only so unbind can remove their listeners; of them, only the expand view
   * is also stored on the target.
   */
  private View viewExpand;

  private View viewDown;

  private View viewUp;

  private View viewDelete;

  private View viewAddText;

  private View viewAddParagraph;

  private View viewAddPicture;

  private View viewAddTrace;

  /**
   * findRequiredView throws when the source lacks the requested id, so a layout missing any of
   * these views fails here at bind time rather than later on a click.
   */
  public PublishVideoVH_ViewBinding(final PublishVideoVH target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    target.mTextDes = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTextDes'", TextView.class);
    target.mViewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'mViewTool'", LinearLayout.class);
    // The expand view is both a field and a click source, so it is looked up once, cast for the
    // field, and the same instance is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mImageExpand' and method 'onViewClicked'");
    target.mImageExpand = Utils.castView(view, R.id.iv_expand, "field 'mImageExpand'", ImageView.class);
    viewExpand = view;
    // The debouncing listener filters rapid repeat taps and passes the clicked view itself on,
    // since all eight controls share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_down, "method 'onViewClicked'");
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_up, "method 'onViewClicked'");
    viewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_text, "method 'onViewClicked'");
    viewAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_paragraph, "method 'onViewClicked'");
    viewAddParagraph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_picture, "method 'onViewClicked'");
    viewAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_trace, "method 'onViewClicked'");
    viewAddTrace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishVideoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above instead of
    // running again.
    this.target = null;

    target.mImageView = null;
    target.mTextDes = null;
    target.mViewTool = null;
    target.mImageExpand = null;

    // Each anonymous listener captures the target, so removing them stops these views from keeping
    // it reachable.
    viewExpand.setOnClickListener(null);
    viewExpand = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAddText.setOnClickListener(null);
    viewAddText = null;
    viewAddParagraph.setOnClickListener(null);
    viewAddParagraph = null;
    viewAddPicture.setOnClickListener(null);
    viewAddPicture = null;
    viewAddTrace.setOnClickListener(null);
    viewAddTrace = null;
  }
}
