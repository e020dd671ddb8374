/*
 * Binds MedalInfoVH2's title TextView, nested medal RecyclerView and notice dot from the given
 * root by id, and clears all three fields on unbind.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MedalInfoVH2_ViewBinding implements Unbinder {
  private MedalInfoVH2 target;

  public MedalInfoVH2_ViewBinding(MedalInfoVH2 target, View source) {
    this.target = target;

    target.vhMedalMedalHint = Utils.findRequiredViewAsType(source, R.id.vh_medal_medal_hint, "field 'vhMedalMedalHint'", TextView.class);
    target.vhMedalRvMedals = Utils.findRequiredViewAsType(source, R.id.vh_medal_rv_medals, "field 'vhMedalRvMedals'", RecyclerView.class);
    // The dot is looked up as a plain View, so any view type works for that id, while the other
    // two must match their declared types.
    target.viewMedalRedDot = Utils.findRequiredView(source, R.id.view_medal_red_dot, "field 'viewMedalRedDot'");
  }

  @Override
  public void unbind() {
    MedalInfoVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhMedalMedalHint = null;
    target.vhMedalRvMedals = null;
    target.viewMedalRedDot = null;
  }
}
