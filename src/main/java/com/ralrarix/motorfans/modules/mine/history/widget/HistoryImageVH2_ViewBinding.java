/*
 * Binds an image history row's cover, title, count group, month and day labels, picture count,
 * checkbox wrapper and checkbox from the row view, and releases them on unbind. The month, day and
 * checkbox ids are the same ones the text and video row bindings look up.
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

public class HistoryImageVH2_ViewBinding implements Unbinder {
  private HistoryImageVH2 target;

  /**
   * source must be the row's root view; each lookup is required and throws if its id is absent or
   * the view has another type.
   */
  public HistoryImageVH2_ViewBinding(HistoryImageVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_title, "field 'tvTitle'", TextView.class);
    target.llCounts = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'llCounts'", ViewGroup.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    target.cbFl = Utils.findRequiredViewAsType(source, R.id.vh_cb_fl, "field 'cbFl'", ViewGroup.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.vh_history_cb, "field 'cbSelected'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HistoryImageVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.llCounts = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.vPicSubItemPicNumTV = null;
    target.cbFl = null;
    target.cbSelected = null;
  }
}
