/*
 * Connects the compare screen's widgets to its activity fields and sends clicks on the title bar's
 * right image and back image to the activity's handlers. Views are found under the window decor
 * view or under a given root. Each lookup throws if the id is absent or the view has the wrong
 * type. The two clicked views are kept in fields so unbind can detach their listeners after
 * nulling the widget fields, and unbind must run at most once.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorsCompareV2Activity_ViewBinding implements Unbinder {
  private MotorsCompareV2Activity target;

  /**
   * Held only so unbind can remove the click listener set on the right title image.
   */
  private View viewImageRight;

  private View viewImageBack;

  public MotorsCompareV2Activity_ViewBinding(MotorsCompareV2Activity target) {
    // Uses the decor view as root, so this must run after the activity's content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MotorsCompareV2Activity_ViewBinding(final MotorsCompareV2Activity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'mTextTitle'", TextView.class);
    // Found once as a plain View so the same instance serves both the field cast below and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.title_bar_image_right, "field 'mImageRight' and method 'onImageRightClicked'");
    target.mImageRight = Utils.castView(view, R.id.title_bar_image_right, "field 'mImageRight'", ImageView.class);
    viewImageRight = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageRightClicked();
      }
    });
    target.mRecyclerHead = Utils.findRequiredViewAsType(source, R.id.recycler_head, "field 'mRecyclerHead'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewSticky = Utils.findRequiredView(source, R.id.result_group_view_root, "field 'mViewSticky'");
    target.mTextStickyName = Utils.findRequiredViewAsType(source, R.id.result_group_name, "field 'mTextStickyName'", TextView.class);
    target.mTextErrorCorrection = Utils.findRequiredViewAsType(source, R.id.tv_error_correction, "field 'mTextErrorCorrection'", TextView.class);
    target.mViewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade'");
    target.vContainerFL = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'vContainerFL'", FrameLayout.class);
    target.vSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_on, "field 'vSwitchCompat'", SwitchCompat.class);
    target.vHideTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_hide_title, "field 'vHideTitleTV'", TextView.class);
    target.vHideContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_hide_container, "field 'vHideContainerLL'", LinearLayout.class);
    // The back image has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.title_bar_image_back, "method 'onImageBackClicked'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MotorsCompareV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mImageRight = null;
    target.mRecyclerHead = null;
    target.mRecyclerView = null;
    target.mViewSticky = null;
    target.mTextStickyName = null;
    target.mTextErrorCorrection = null;
    target.mViewShade = null;
    target.vContainerFL = null;
    target.vSwitchCompat = null;
    target.vHideTitleTV = null;
    target.vHideContainerLL = null;

    // Removing the listeners stops the unbound views from calling into the activity.
    viewImageRight.setOnClickListener(null);
    viewImageRight = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
