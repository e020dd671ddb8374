/*
 * Binds PraiseVH2's four view fields to views looked up by id in the given root view, and nulls
 * them again on unbind. Each lookup runs once, in the constructor; unbind may run only once per
 * binding object.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.view.PraiseViewSmall;

public class PraiseVH2_ViewBinding implements Unbinder {
  private PraiseVH2 target;

  public PraiseVH2_ViewBinding(PraiseVH2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // contain all four.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.layoutImgs = Utils.findRequiredViewAsType(source, R.id.layout_imgs, "field 'layoutImgs'", LinearLayout.class);
    target.praiseView = Utils.findRequiredViewAsType(source, R.id.praiseView, "field 'praiseView'", PraiseViewSmall.class);
  }

  @Override
  public void unbind() {
    PraiseVH2 target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.tvPraiseCount = null;
    target.layoutImgs = null;
    target.praiseView = null;
  }
}
