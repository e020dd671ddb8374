/*
 * Binds a result row's two text views and its nested recycler view from the given item view onto
 * the holder, and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ResultItemVH2_ViewBinding implements Unbinder {
  private ResultItemVH2 target;

  public ResultItemVH2_ViewBinding(ResultItemVH2 target, View source) {
    this.target = target;

    target.mTextFake = Utils.findRequiredViewAsType(source, R.id.result_item_fake, "field 'mTextFake'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.result_item_name, "field 'mTextName'", TextView.class);
    // The nested RecyclerView is bound like the texts; no adapter or layout manager is set on it
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_item_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultItemVH2 target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFake = null;
    target.mTextName = null;
    target.mRecyclerView = null;
  }
}
