/*
 * Binds a service-type list item's single TextView to the holder's vServiceTypeTV field and clears
 * it on unbind; a second unbind throws IllegalStateException.
 */
package com.ralrarix.motorfans.map.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ServiceTypeItemVH2_ViewBinding implements Unbinder {
  private ServiceTypeItemVH2 target;

  public ServiceTypeItemVH2_ViewBinding(ServiceTypeItemVH2 target, View source) {
    this.target = target;

    // The view has the generic id tv_item, and a layout without it fails at bind time.
    target.vServiceTypeTV = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'vServiceTypeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceTypeItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vServiceTypeTV = null;
  }
}
