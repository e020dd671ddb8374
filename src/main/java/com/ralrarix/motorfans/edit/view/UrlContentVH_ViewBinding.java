/*
 * Ties a UrlContentVH to its views. The constructor stores the edit text, tool row and expand
 * image on the target. It then routes clicks from the expand image and seven further controls to
 * the target's one onViewClicked method. The same eight clickable views are kept in this binding
 * so unbind can strip their listeners after nulling the target's three fields. unbind works once
 * and throws on any later call.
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

public class UrlContentVH_ViewBinding implements Unbinder {
  private UrlContentVH target;

  /**
   * References to the clickable views, needed only so unbind can reach them; viewExpand is the
   * same instance the target holds as mImageExpand.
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
   * Every lookup is a required one that throws if the id is absent from source, so a layout
   * missing any control fails during binding.
   */
  public UrlContentVH_ViewBinding(final UrlContentVH target, View source) {
    this.target = target;

    View view;
    target.mTextEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTextEdit'", TextView.class);
    target.mViewTool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'mViewTool'", LinearLayout.class);
    // The expand view needs both a typed field and a listener, so it is fetched once and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'mImageExpand' and method 'onViewClicked'");
    target.mImageExpand = Utils.castView(view, R.id.iv_expand, "field 'mImageExpand'", ImageView.class);
    viewExpand = view;
    // Clicks pass through a debouncing listener that suppresses quick repeats and hands the
    // clicked view to onViewClicked, the only thing distinguishing these eight sources.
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
    UrlContentVH target = this.target;
    // A null target means unbind already ran; target is cleared next so this check fires on any
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextEdit = null;
    target.mViewTool = null;
    target.mImageExpand = null;

    // Listener removal matters because each listener holds the target; leaving them set would keep
    // it alive through these views.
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
