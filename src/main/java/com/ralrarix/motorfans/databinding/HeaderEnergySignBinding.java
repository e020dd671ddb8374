package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of header_energy_sign: the header of the energy page (counts, sign calendar, activities).
 */
public abstract class HeaderEnergySignBinding extends ViewDataBinding {
  @NonNull
  public final TextView vhLoginEntrance;

  protected HeaderEnergySignBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vhLoginEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhLoginEntrance = vhLoginEntrance;
  }
}
