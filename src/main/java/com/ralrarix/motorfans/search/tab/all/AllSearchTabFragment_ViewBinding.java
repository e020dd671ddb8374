/*
 * Binds the search RecyclerView of an AllSearchTabFragment from its root view, and unbind clears
 * that field again.
 */
package com.ralrarix.motorfans.search.tab.all;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AllSearchTabFragment_ViewBinding implements Unbinder {
  private AllSearchTabFragment target;

  public AllSearchTabFragment_ViewBinding(AllSearchTabFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllSearchTabFragment target = this.target;
    // unbind works only once: target is nulled before the field is cleared, so a second call
    // throws instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
