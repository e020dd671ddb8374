/*
 * Binds a SearchTabFragment's result list, its ask row and the button inside that row from the
 * root view. unbind clears all three fields after marking the binding as used.
 */
package com.ralrarix.motorfans.search.tab.type;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchTabFragment_ViewBinding implements Unbinder {
  private SearchTabFragment target;

  public SearchTabFragment_ViewBinding(SearchTabFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    target.vAskLL = Utils.findRequiredViewAsType(source, R.id.app_search_essay_ll_ask, "field 'vAskLL'", LinearLayout.class);
    // searchBtn is looked up as a plain View with no type check, so any widget carrying this id is
    // accepted.
    target.searchBtn = Utils.findRequiredView(source, R.id.app_search_essay_ll_ask_btn, "field 'searchBtn'");
  }

  @Override
  public void unbind() {
    SearchTabFragment target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vAskLL = null;
    target.searchBtn = null;
  }
}
