/*
 * Binds the scanner screen: the barcode scanner view and the scan line image go into the
 * activity's fields. The back icon, which the activity keeps no field for, gets a click listener
 * calling onBackClick. Unbind nulls both fields, removes that listener and refuses a second call.
 */
package com.ralrarix.motorfans.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View backView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The layout must declare view_scan as a DecoratedBarcodeView or a subclass, or binding fails
    // here.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.view_scan, "field 'mScanView'", DecoratedBarcodeView.class);
    target.mImageScan = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'mImageScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_tool_bar_back_icon, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanView = null;
    target.mImageScan = null;

    // Removing the listener drops the view's captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
