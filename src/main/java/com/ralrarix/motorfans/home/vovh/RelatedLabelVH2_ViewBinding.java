/*
 * Binds RelatedLabelVH2's name text field to the tv_label_name view in the row; unbind clears it
 * and throws if called a second time.
 */
package com.ralrarix.motorfans.home.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RelatedLabelVH2_ViewBinding implements Unbinder {
  private RelatedLabelVH2 target;

  public RelatedLabelVH2_ViewBinding(RelatedLabelVH2 target, View source) {
    this.target = target;

    target.mTextLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'mTextLabelName'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedLabelVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLabelName = null;
  }
}
