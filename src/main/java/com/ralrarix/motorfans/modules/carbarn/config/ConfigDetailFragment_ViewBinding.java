/*
 * Binds the fragment's one recycler view from the given root view to recyclerView, and clears it
 * when unbind runs.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ConfigDetailFragment_ViewBinding implements Unbinder {
  private ConfigDetailFragment target;

  public ConfigDetailFragment_ViewBinding(ConfigDetailFragment target, View source) {
    this.target = target;

    // Throws if the root lacks this id or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.summary_detail_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfigDetailFragment target = this.target;
    // Unbinding twice is an error, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
