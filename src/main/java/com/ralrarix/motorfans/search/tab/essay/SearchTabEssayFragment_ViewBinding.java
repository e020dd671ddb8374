/*
 * Binds the search RecyclerView of a SearchTabEssayFragment from its root view, and unbind clears
 * it. The class is final, unlike the other tab bindings.
 */
package com.ralrarix.motorfans.search.tab.essay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class SearchTabEssayFragment_ViewBinding implements Unbinder {
  private SearchTabEssayFragment target;

  public SearchTabEssayFragment_ViewBinding(SearchTabEssayFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTabEssayFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
