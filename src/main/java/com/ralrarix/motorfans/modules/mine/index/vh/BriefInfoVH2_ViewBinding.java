/*
 * Looks up BriefInfoVH2's three views by id under the given root, each with its expected type
 * (ImageView, TextView, RecyclerView), and clears all three fields on unbind.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BriefInfoVH2_ViewBinding implements Unbinder {
  private BriefInfoVH2 target;

  public BriefInfoVH2_ViewBinding(BriefInfoVH2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or its view has another
    // type, so the layout must keep these ids and types.
    target.imgHoloCertified = Utils.findRequiredViewAsType(source, R.id.vh_brief_holo_certified, "field 'imgHoloCertified'", ImageView.class);
    target.bioTvSelfDesc = Utils.findRequiredViewAsType(source, R.id.brief_tv_self_desc, "field 'bioTvSelfDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BriefInfoVH2 target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHoloCertified = null;
    target.bioTvSelfDesc = null;
    target.mRecyclerView = null;
  }
}
