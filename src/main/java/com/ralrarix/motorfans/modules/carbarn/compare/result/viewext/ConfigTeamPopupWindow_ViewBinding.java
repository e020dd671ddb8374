/*
 * Binds the popup's recycler view, found under the given root, to its mRecyclerView field and
 * clears that field on unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.viewext;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ConfigTeamPopupWindow_ViewBinding implements Unbinder {
  private ConfigTeamPopupWindow target;

  public ConfigTeamPopupWindow_ViewBinding(ConfigTeamPopupWindow target, View source) {
    this.target = target;

    // Throws if the root lacks this id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.config_team_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConfigTeamPopupWindow target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
