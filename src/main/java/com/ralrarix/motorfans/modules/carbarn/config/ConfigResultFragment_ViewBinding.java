/*
 * Binds the config result fragment's head and list recyclers, sticky group header views, error
 * correction text, shade view, switch, and hidden-items title and container from a given root
 * view. The set matches the compare activity's fields except the title bar and frame container,
 * and no click listeners are registered here. Unbind nulls every field and throws if called twice.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ConfigResultFragment_ViewBinding implements Unbinder {
  private ConfigResultFragment target;

  /**
   * Every lookup searches under source, so passing a view that lacks any of these ids throws
   * before the later fields are set.
   */
  public ConfigResultFragment_ViewBinding(ConfigResultFragment target, View source) {
    this.target = target;

    target.mRecyclerHead = Utils.findRequiredViewAsType(source, R.id.recycler_head, "field 'mRecyclerHead'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // The sticky root is bound as a plain View with no cast; its name text is a separate lookup by
    // its own id.
    target.mViewSticky = Utils.findRequiredView(source, R.id.result_group_view_root, "field 'mViewSticky'");
    target.mTextStickyName = Utils.findRequiredViewAsType(source, R.id.result_group_name, "field 'mTextStickyName'", TextView.class);
    target.mTextErrorCorrection = Utils.findRequiredViewAsType(source, R.id.tv_error_correction, "field 'mTextErrorCorrection'", TextView.class);
    target.mViewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mViewShade'");
    target.vSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_on, "field 'vSwitchCompat'", SwitchCompat.class);
    target.vHideTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_hide_title, "field 'vHideTitleTV'", TextView.class);
    target.vHideContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_hide_container, "field 'vHideContainerLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfigResultFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerHead = null;
    target.mRecyclerView = null;
    target.mViewSticky = null;
    target.mTextStickyName = null;
    target.mTextErrorCorrection = null;
    target.mViewShade = null;
    target.vSwitchCompat = null;
    target.vHideTitleTV = null;
    target.vHideContainerLL = null;
  }
}
