/*
 * Binds the single section container frame of a motor section holder from its item view and clears
 * it on unbind, which may run only once per binding.
 */
package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexMotorSectionVH2_ViewBinding implements Unbinder {
  private IndexMotorSectionVH2 target;

  public IndexMotorSectionVH2_ViewBinding(IndexMotorSectionVH2 target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a FrameLayout.
    target.vContainerFL = Utils.findRequiredViewAsType(source, R.id.index_collection_car_section_container, "field 'vContainerFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IndexMotorSectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainerFL = null;
  }
}
