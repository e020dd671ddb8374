/*
 * Binds the zone dislike popup's arrow images and arrow rows, two option containers, and the
 * option text views and rows under them to fields of the popup, by looking each id up in a given
 * root view. unbind reverses this by nulling the same sixteen fields. The layout behind source
 * must hold every listed id, because each lookup is required. unbind is one-shot: it empties the
 * target reference first, so a repeat call throws.
 */
package com.ralrarix.motorfans.modules.index.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ZoneDisLikePopWindow_ViewBinding implements Unbinder {
  private ZoneDisLikePopWindow target;

  /**
   * Each call below throws, naming the field from its quoted description, when the id is missing
   * or the view has the wrong class. Adding a field here means adding its null reset in unbind
   * too, or the view stays referenced after unbinding.
   */
  public ZoneDisLikePopWindow_ViewBinding(ZoneDisLikePopWindow target, View source) {
    this.target = target;

    target.vTopRightIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top_right, "field 'vTopRightIV'", ImageView.class);
    target.vBottomRightIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom_right, "field 'vBottomRightIV'", ImageView.class);
    target.vBottomCenterIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom_center, "field 'vBottomCenterIV'", ImageView.class);
    target.vTopCenterIV = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top_center, "field 'vTopCenterIV'", ImageView.class);
    target.vTopArrowLL = Utils.findRequiredViewAsType(source, R.id.ll_top_arrow, "field 'vTopArrowLL'", LinearLayout.class);
    target.vBottomArrowLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_arrow, "field 'vBottomArrowLL'", LinearLayout.class);
    // vDisLikeView, vDisLikeRemoveView and dropfriend_lin are taken as plain View, so their ids
    // may sit on any view class. The other fields get a cast check against the named class.
    target.vDisLikeView = Utils.findRequiredView(source, R.id.select, "field 'vDisLikeView'");
    target.tNeverremove = Utils.findRequiredViewAsType(source, R.id.select_remove, "field 'tNeverremove'", TextView.class);
    target.tSelectsmallmain = Utils.findRequiredViewAsType(source, R.id.select_small_main, "field 'tSelectsmallmain'", TextView.class);
    target.tSelectbanned = Utils.findRequiredViewAsType(source, R.id.select_banned, "field 'tSelectbanned'", TextView.class);
    target.vDisLikeRemoveView = Utils.findRequiredView(source, R.id.removejin_lin, "field 'vDisLikeRemoveView'");
    target.tRemove_banned = Utils.findRequiredViewAsType(source, R.id.remove_banned, "field 'tRemove_banned'", TextView.class);
    target.tAllowed_join = Utils.findRequiredViewAsType(source, R.id.allowed_join, "field 'tAllowed_join'", TextView.class);
    target.dropfriend_lin = Utils.findRequiredView(source, R.id.dropfriend_lin, "field 'dropfriend_lin'");
    target.dropfriend_tv = Utils.findRequiredViewAsType(source, R.id.dropfriend_tv, "field 'dropfriend_tv'", TextView.class);
    // mafanjiu must be a LinearLayout in the layout; any other class fails the type check.
    target.mafanjiu = Utils.findRequiredViewAsType(source, R.id.mafanjiu, "field 'mafanjiu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZoneDisLikePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied before the fields are cleared, so any later unbind call stops at the check above.
    this.target = null;

    target.vTopRightIV = null;
    target.vBottomRightIV = null;
    target.vBottomCenterIV = null;
    target.vTopCenterIV = null;
    target.vTopArrowLL = null;
    target.vBottomArrowLL = null;
    target.vDisLikeView = null;
    target.tNeverremove = null;
    target.tSelectsmallmain = null;
    target.tSelectbanned = null;
    target.vDisLikeRemoveView = null;
    target.tRemove_banned = null;
    target.tAllowed_join = null;
    target.dropfriend_lin = null;
    target.dropfriend_tv = null;
    target.mafanjiu = null;
  }
}
