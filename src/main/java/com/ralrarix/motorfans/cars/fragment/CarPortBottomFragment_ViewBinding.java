/*
 * Looks up the fragment's car name text view and comment list in the given root view and stores
 * them on its fields; unbind clears both.
 */
package com.ralrarix.motorfans.cars.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class CarPortBottomFragment_ViewBinding implements Unbinder {
  private CarPortBottomFragment target;

  public CarPortBottomFragment_ViewBinding(CarPortBottomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'vCarNameTV'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarPortBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCarNameTV = null;
    target.vRecyclerView = null;
  }
}
