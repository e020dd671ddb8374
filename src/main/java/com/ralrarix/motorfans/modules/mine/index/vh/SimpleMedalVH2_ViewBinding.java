/*
 * Binds the imgMedal field of SimpleMedalVH2 from the vh_medal_img view, and clears it again on
 * unbind. A second unbind throws.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SimpleMedalVH2_ViewBinding implements Unbinder {
  private SimpleMedalVH2 target;

  public SimpleMedalVH2_ViewBinding(SimpleMedalVH2 target, View source) {
    this.target = target;

    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.vh_medal_img, "field 'imgMedal'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleMedalVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedal = null;
  }
}
