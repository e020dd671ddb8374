/*
 * Looks up a CompareSelectFragment's RecyclerView under the root view passed in and nulls it on
 * unbind; calling unbind a second time throws.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CompareSelectFragment_ViewBinding implements Unbinder {
  private CompareSelectFragment target;

  /**
   * There is no window constructor, so the caller must pass the inflated root, and the lookup
   * fails at once if recycler_view is not inside it.
   */
  public CompareSelectFragment_ViewBinding(CompareSelectFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompareSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
