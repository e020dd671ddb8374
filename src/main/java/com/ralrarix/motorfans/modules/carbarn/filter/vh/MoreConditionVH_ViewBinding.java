/*
 * Finds two views of a MoreConditionVH by id in the source view and stores them in the holder's
 * fields when the binding is built, then sets them back to null on unbind, which may run only
 * once.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MoreConditionVH_ViewBinding implements Unbinder {
  private MoreConditionVH target;

  public MoreConditionVH_ViewBinding(MoreConditionVH target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // imgDelete is read from id_close, so a layout without that id, or with a non-ImageView under
    // it, throws here with an error naming 'imgDelete'.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.id_close, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreConditionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgDelete = null;
  }
}
