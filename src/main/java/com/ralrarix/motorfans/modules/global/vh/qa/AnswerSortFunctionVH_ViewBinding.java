/*
 * Binds the two TextViews of AnswerSortFunctionVH: the constructor finds each by id in the item
 * view and assigns it to the holder's field, and the lookup fails if a view is missing or has the
 * wrong type. unbind nulls both fields and works only once; a second call throws.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AnswerSortFunctionVH_ViewBinding implements Unbinder {
  private AnswerSortFunctionVH target;

  public AnswerSortFunctionVH_ViewBinding(AnswerSortFunctionVH target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.vh_detail_sort_tv_1, "field 'tvInfo'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.vh_detail_sort_tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSortFunctionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvSort = null;
  }
}
