/*
 * Connects a LocationVH2 holder's permission layout and text to its item views, and sends
 * delete-icon clicks to onDeleteClick. unbind clears the fields and the listener and may run only
 * once.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LocationVH2_ViewBinding implements Unbinder {
  private LocationVH2 target;

  private View deleteView;

  public LocationVH2_ViewBinding(final LocationVH2 target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, so any view type at this id is accepted.
    target.mLayoutPermission = Utils.findRequiredView(source, R.id.view_permission, "field 'mLayoutPermission'");
    target.mTextShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'mTextShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    // Kept so that unbind can detach the delete listener.
    deleteView = view;
    // Debouncing means rapid taps on the delete icon call onDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocationVH2 target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutPermission = null;
    target.mTextShow = null;

    // Detaching the listener drops the view's reference to the holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
