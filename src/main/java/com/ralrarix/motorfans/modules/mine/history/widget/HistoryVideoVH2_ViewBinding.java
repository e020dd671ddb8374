/*
 * Binds a video history row's checkbox wrapper and checkbox, cover picture, title, container,
 * month and day labels and duration text, then nulls them all on unbind.
 */
package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class HistoryVideoVH2_ViewBinding implements Unbinder {
  private HistoryVideoVH2 target;

  /**
   * Each lookup throws if its id is missing from source, and the message names the field.
   */
  public HistoryVideoVH2_ViewBinding(HistoryVideoVH2 target, View source) {
    this.target = target;

    target.cbFl = Utils.findRequiredViewAsType(source, R.id.vh_cb_fl, "field 'cbFl'", ViewGroup.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.vh_history_cb, "field 'cbSelected'", CheckBox.class);
    target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_pic, "field 'vPicIV'", ImageView.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_tv_title, "field 'vTitleTV'", TextView.class);
    // The container is bound as a plain View with no type check, unlike the other fields, which
    // are cast to the class given.
    target.vContainerView = Utils.findRequiredView(source, R.id.vh_record_video_item_container, "field 'vContainerView'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.vh_record_video_item_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryVideoVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.cbFl = null;
    target.cbSelected = null;
    target.vPicIV = null;
    target.vTitleTV = null;
    target.vContainerView = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvDuration = null;
  }
}
