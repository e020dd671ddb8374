/*
 * Binds NumView's vImageView to the CircleImageView with id topic_icon_iv and vNumTV to the
 * TextView with id tv_num. The lookup searches either a given source view or, through the
 * one-argument constructor, the NumView itself.
 */
package com.ralrarix.motorfans.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class NumView_ViewBinding implements Unbinder {
  private NumView target;

  public NumView_ViewBinding(NumView target) {
    this(target, target);
  }

  public NumView_ViewBinding(NumView target, View source) {
    this.target = target;

    target.vImageView = Utils.findRequiredViewAsType(source, R.id.topic_icon_iv, "field 'vImageView'", CircleImageView.class);
    target.vNumTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'vNumTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NumView target = this.target;
    // Nulling the stored target first makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vImageView = null;
    target.vNumTV = null;
  }
}
