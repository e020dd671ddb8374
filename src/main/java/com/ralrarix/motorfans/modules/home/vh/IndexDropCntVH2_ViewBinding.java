/*
 * Binds the holder's count TextView to recommend_tv, the view setData writes into, and clears it
 * on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexDropCntVH2_ViewBinding implements Unbinder {
  private IndexDropCntVH2 target;

  public IndexDropCntVH2_ViewBinding(IndexDropCntVH2 target, View source) {
    this.target = target;

    target.vCntTV = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'vCntTV'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexDropCntVH2 target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCntTV = null;
  }
}
