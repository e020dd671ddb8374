/*
 * Looks up the circle-source holder's container and label in its item view and assigns them to the
 * holder's fields, nulling them on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentCirclerFromVH2_ViewBinding implements Unbinder {
  private MomentCirclerFromVH2 target;

  public MomentCirclerFromVH2_ViewBinding(MomentCirclerFromVH2 target, View source) {
    this.target = target;

    // The container is bound as a plain View; only the label is checked to be a TextView.
    target.vContainerView = Utils.findRequiredView(source, R.id.ll_circler_from, "field 'vContainerView'");
    target.vCirclerFromTV = Utils.findRequiredViewAsType(source, R.id.tv_circler_from, "field 'vCirclerFromTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentCirclerFromVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainerView = null;
    target.vCirclerFromTV = null;
  }
}
