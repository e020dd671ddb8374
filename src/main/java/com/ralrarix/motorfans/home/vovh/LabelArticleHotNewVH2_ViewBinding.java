/*
 * Binds LabelArticleHotNewVH2's switch field to the view with id switch_hot_new inside the row,
 * and unbind clears it again.
 */
package com.ralrarix.motorfans.home.vovh;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LabelArticleHotNewVH2_ViewBinding implements Unbinder {
  private LabelArticleHotNewVH2 target;

  public LabelArticleHotNewVH2_ViewBinding(LabelArticleHotNewVH2 target, View source) {
    this.target = target;

    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_hot_new, "field 'mSwitchCompat'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    LabelArticleHotNewVH2 target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchCompat = null;
  }
}
