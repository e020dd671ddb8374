/*
 * Connects the modify-config activity's custom toolbar, motor name and price texts, banner root
 * group, config recycler, sticky header container and shade view to its fields. The one-argument
 * constructor searches the window decor view, and the other takes any root. No listeners are
 * attached, so unbind only nulls the seven fields and rejects a second call.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public class ModifyMotorConfigActivity_ViewBinding implements Unbinder {
  private ModifyMotorConfigActivity target;

  public ModifyMotorConfigActivity_ViewBinding(ModifyMotorConfigActivity target) {
    // The decor view holds these views only once the content view is set; otherwise the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMotorConfigActivity_ViewBinding(ModifyMotorConfigActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.modify_config_toolbar, "field 'toolBar'", BarStyle4.class);
    target.tvMotorPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'tvMotorPrice'", TextView.class);
    target.tvMotorName = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvMotorName'", TextView.class);
    // Cast to ViewGroup, so the included banner root may be any layout class as long as it is a
    // ViewGroup.
    target.layoutMotorBannerRoot = Utils.findRequiredViewAsType(source, R.id.include_layout_motor_name_price_root, "field 'layoutMotorBannerRoot'", ViewGroup.class);
    target.rvConfigs = Utils.findRequiredViewAsType(source, R.id.motor_config_rv_configs, "field 'rvConfigs'", RecyclerView.class);
    // The lookup fails unless the view with this id is a FakeStickyHeaderContainer or a subclass
    // of it.
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.motor_config_sticky_header_container, "field 'headerContainer'", FakeStickyHeaderContainer.class);
    target.mViewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade'");
  }

  @Override
  public void unbind() {
    ModifyMotorConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvMotorPrice = null;
    target.tvMotorName = null;
    target.layoutMotorBannerRoot = null;
    target.rvConfigs = null;
    target.headerContainer = null;
    target.mViewShade = null;
  }
}
