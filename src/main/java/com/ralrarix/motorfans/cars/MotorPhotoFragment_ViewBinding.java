/*
 * Does the same for MotorPhotoFragment: its recyclerView field is filled from source at
 * construction and set back to null by unbind.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorPhotoFragment_ViewBinding implements Unbinder {
  private MotorPhotoFragment target;

  public MotorPhotoFragment_ViewBinding(MotorPhotoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MotorPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the field is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.recyclerView = null;
  }
}
