/*
 * ButterKnife binding for AllSearchItemVH2: the constructor finds the title and inner list views
 * in the source view and assigns them to the holder, and unbind clears them.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AllSearchItemVH2_ViewBinding implements Unbinder {
  private AllSearchItemVH2 target;

  @UiThread
  public AllSearchItemVH2_ViewBinding(AllSearchItemVH2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'vTitleTV'", TextView.class);
    target.vRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'vRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchItemVH2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.vRecyclerview = null;
  }
}
