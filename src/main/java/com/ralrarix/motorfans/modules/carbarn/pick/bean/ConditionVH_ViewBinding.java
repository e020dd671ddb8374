/*
 * Binds a condition item's text and close icon by id from the item view into a ConditionVH, and
 * nulls both fields on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ConditionVH_ViewBinding implements Unbinder {
  private ConditionVH target;

  public ConditionVH_ViewBinding(ConditionVH target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.id_close, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConditionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.tvContent = null;
    target.imgDelete = null;
  }
}
