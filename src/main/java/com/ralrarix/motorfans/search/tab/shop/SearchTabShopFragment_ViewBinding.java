/*
 * Binds the search RecyclerView of a SearchTabShopFragment from its root view, and unbind clears
 * it.
 */
package com.ralrarix.motorfans.search.tab.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchTabShopFragment_ViewBinding implements Unbinder {
  private SearchTabShopFragment target;

  public SearchTabShopFragment_ViewBinding(SearchTabShopFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTabShopFragment target = this.target;
    // target is set to null before the field is cleared, so only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
