/*
 * Binds the nine views of a waterfall moment card, from its picture and praise controls to the
 * author's name, gender view and time, and clears them all on unbind. Each field gets the view
 * with the matching id in the item view, cast to the field's declared class.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class MomentWaterfallItemVH2_ViewBinding implements Unbinder {
  private MomentWaterfallItemVH2 target;

  public MomentWaterfallItemVH2_ViewBinding(MomentWaterfallItemVH2 target, View source) {
    this.target = target;

    // Lookups run in order, and the first missing or mistyped id throws, leaving the later fields
    // unset.
    target.vImageVIew = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'vImageVIew'", ImageView.class);
    target.vLocationTV = Utils.findRequiredViewAsType(source, R.id.tv_moment_location, "field 'vLocationTV'", TextView.class);
    target.vPraiseIV = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'vPraiseIV'", ImageView.class);
    target.vPraiseCntTV = Utils.findRequiredViewAsType(source, R.id.tv_praise_cnt, "field 'vPraiseCntTV'", TextView.class);
    // vPraiseLL is typed LinearLayout and vContainerView needs a CardView, so changing either
    // container's class in the layout breaks binding.
    target.vPraiseLL = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'vPraiseLL'", LinearLayout.class);
    target.vContainerView = Utils.findRequiredViewAsType(source, R.id.view_card_container, "field 'vContainerView'", CardView.class);
    target.motorGenderView = Utils.findRequiredViewAsType(source, R.id.genderview, "field 'motorGenderView'", MotorGenderView.class);
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vNameTV'", TextView.class);
    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTimeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentWaterfallItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind target is null, and another call throws.
    this.target = null;

    target.vImageVIew = null;
    target.vLocationTV = null;
    target.vPraiseIV = null;
    target.vPraiseCntTV = null;
    target.vPraiseLL = null;
    target.vContainerView = null;
    target.motorGenderView = null;
    target.vNameTV = null;
    target.vTimeTV = null;
  }
}
