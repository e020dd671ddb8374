/*
 * Binds a text-only history row's month and day labels, title, checkbox wrapper and checkbox, and
 * nulls them on unbind. Unlike the image and video rows, it binds no image views.
 */
package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class HistoryTextVH2_ViewBinding implements Unbinder {
  private HistoryTextVH2 target;

  /**
   * Each lookup is required, so a row layout lacking any of these ids makes construction throw.
   */
  public HistoryTextVH2_ViewBinding(HistoryTextVH2 target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_title, "field 'tvTitle'", TextView.class);
    target.cbFl = Utils.findRequiredViewAsType(source, R.id.vh_cb_fl, "field 'cbFl'", ViewGroup.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.vh_history_cb, "field 'cbSelected'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HistoryTextVH2 target = this.target;
    // A repeated unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.tvDay = null;
    target.tvTitle = null;
    target.cbFl = null;
    target.cbSelected = null;
  }
}
