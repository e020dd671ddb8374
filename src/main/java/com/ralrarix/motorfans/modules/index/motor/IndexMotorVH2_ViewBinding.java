/*
 * Binds a motor group's name text and its nested RecyclerView from the holder's item view, and
 * nulls both on unbind.
 */
package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexMotorVH2_ViewBinding implements Unbinder {
  private IndexMotorVH2 target;

  /**
   * Both lookups throw if the id is missing from source or holds a different view type, so
   * construction fails rather than leaving a field null.
   */
  public IndexMotorVH2_ViewBinding(IndexMotorVH2 target, View source) {
    this.target = target;

    target.indexMotorName = Utils.findRequiredViewAsType(source, R.id.index_motor_name, "field 'indexMotorName'", TextView.class);
    target.indexMotorRecycler = Utils.findRequiredViewAsType(source, R.id.index_motor_recycler, "field 'indexMotorRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexMotorVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexMotorName = null;
    target.indexMotorRecycler = null;
  }
}
