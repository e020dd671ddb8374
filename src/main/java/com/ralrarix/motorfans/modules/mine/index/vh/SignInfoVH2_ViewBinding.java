/*
 * Binds the SignInfoVH2 view fields by id: the constructor looks up each id in source and assigns
 * it to the matching package-private field of target. unbind clears the same fields and can run
 * only once per binder.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SignInfoVH2_ViewBinding implements Unbinder {
  private SignInfoVH2 target;

  public SignInfoVH2_ViewBinding(SignInfoVH2 target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has the wrong type. The field
    // name string is used in that error message.
    target.tvEnergyTag = Utils.findRequiredViewAsType(source, R.id.fg_mine_tv_energy_tag, "field 'tvEnergyTag'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.fg_mine_tv_energy, "field 'tvEnergy'", TextView.class);
    target.tvGiftTag = Utils.findRequiredViewAsType(source, R.id.fg_mine_tv_gift_tag, "field 'tvGiftTag'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.fg_mine_tv_gift, "field 'tvGift'", TextView.class);
    target.vEnergyGiftLL = Utils.findRequiredViewAsType(source, R.id.fg_mine_ll_cnt, "field 'vEnergyGiftLL'", ViewGroup.class);
    // Fetched without a type cast because the field is a plain View.
    target.signBoard = Utils.findRequiredView(source, R.id.fg_mine_rl_sign, "field 'signBoard'");
    target.vhSignRlEnergy = Utils.findRequiredViewAsType(source, R.id.vh_sign_rl_energy, "field 'vhSignRlEnergy'", RelativeLayout.class);
    target.vhSignRlTask = Utils.findRequiredViewAsType(source, R.id.vh_sign_rl_task, "field 'vhSignRlTask'", RelativeLayout.class);
    target.vSignTV = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'vSignTV'", TextView.class);
    target.vSignValueTV = Utils.findRequiredViewAsType(source, R.id.tv_sign_value, "field 'vSignValueTV'", TextView.class);
    target.vSignLL = Utils.findRequiredViewAsType(source, R.id.ll_sign_view, "field 'vSignLL'", LinearLayout.class);
    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_tag_energy, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInfoVH2 target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnergyTag = null;
    target.tvEnergy = null;
    target.tvGiftTag = null;
    target.tvGift = null;
    target.vEnergyGiftLL = null;
    target.signBoard = null;
    target.vhSignRlEnergy = null;
    target.vhSignRlTask = null;
    target.vSignTV = null;
    target.vSignValueTV = null;
    target.vSignLL = null;
    target.vTitleTV = null;
  }
}
