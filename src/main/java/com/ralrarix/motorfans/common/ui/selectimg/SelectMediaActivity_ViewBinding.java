/*
 * Connects the media selection screen to its layout. It looks up the toolbar, list, count tip,
 * shade and complete button, and routes clicks from the complete, back, choose-folder and preview
 * views to the activity's single onViewClicked handler, which must tell them apart by the clicked
 * view. Each clickable view is also kept in this binder so unbind can remove its listener. After
 * unbind the activity's fields are null, and a second unbind throws.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectMediaActivity_ViewBinding implements Unbinder {
  private SelectMediaActivity target;

  /**
   * Kept only so unbind can detach the click listener. The other three view fields below serve the
   * same purpose.
   */
  private View viewComplete;

  private View viewBack;

  private View viewChooseFolder;

  private View viewPreview;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups throw.
   */
  public SelectMediaActivity_ViewBinding(SelectMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMediaActivity_ViewBinding(final SelectMediaActivity target, View source) {
    this.target = target;

    View view;
    target.mTVToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTVToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTVCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'mTVCountTip'", TextView.class);
    target.mViewToolBar = Utils.findRequiredViewAsType(source, R.id.view_tool_bar, "field 'mViewToolBar'", RelativeLayout.class);
    target.mViewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade'");
    // The complete view is looked up once, untyped, then cast to TextView for the field. That same
    // instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTVComplete' and method 'onViewClicked'");
    target.mTVComplete = Utils.castView(view, R.id.tv_complete, "field 'mTVComplete'", TextView.class);
    viewComplete = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_choose_folder, "method 'onViewClicked'");
    viewChooseFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_preview, "method 'onViewClicked'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVToolbarTitle = null;
    target.mRecyclerView = null;
    target.mTVCountTip = null;
    target.mViewToolBar = null;
    target.mViewShade = null;
    target.mTVComplete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseFolder.setOnClickListener(null);
    viewChooseFolder = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
