/*
 * Binds four views of a SearchTabCarFragment from its root view and writes them into the
 * fragment's fields: the result list, a tip row, the tip text and a related-text view. unbind
 * releases the same four fields.
 */
package com.ralrarix.motorfans.search.tab.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchTabCarFragment_ViewBinding implements Unbinder {
  private SearchTabCarFragment target;

  public SearchTabCarFragment_ViewBinding(SearchTabCarFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds the wrong view type, so the inflated layout
    // must contain all four ids.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    target.vCarTipLL = Utils.findRequiredViewAsType(source, R.id.ll_car_tip, "field 'vCarTipLL'", LinearLayout.class);
    target.vCarTipTV = Utils.findRequiredViewAsType(source, R.id.select_car_text, "field 'vCarTipTV'", TextView.class);
    target.vRelatedTV = Utils.findRequiredViewAsType(source, R.id.popup_tv, "field 'vRelatedTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTabCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.vRecyclerView = null;
    target.vCarTipLL = null;
    target.vCarTipTV = null;
    target.vRelatedTV = null;
  }
}
