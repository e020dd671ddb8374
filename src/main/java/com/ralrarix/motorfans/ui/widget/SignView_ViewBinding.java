/*
 * Connects SignView's six @BindView fields to views found by id in a source view, or in the
 * SignView itself through the one-argument constructor. ButterKnife.bind in SignView uses the
 * two-argument form with the inflated root. Each lookup is required and typed, so a missing id or
 * a view of another class fails the binding. unbind clears its own target first and then nulls all
 * six fields, so a repeated call throws IllegalStateException.
 */
package com.ralrarix.motorfans.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SignView_ViewBinding implements Unbinder {
  private SignView target;

  public SignView_ViewBinding(SignView target) {
    this(target, target);
  }

  public SignView_ViewBinding(SignView target, View source) {
    this.target = target;

    target.btnSign = Utils.findRequiredViewAsType(source, R.id.view_sign_btn_sign, "field 'btnSign'", TextView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.view_sign_tv_hint1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.view_sign_tv_hint2, "field 'tvHint2'", TextView.class);
    target.llSigned = Utils.findRequiredViewAsType(source, R.id.view_sign_ll_signed, "field 'llSigned'", RelativeLayout.class);
    // The field tvHasSigned is filled from id view_sign_tv_hint3; it holds the days text that
    // SignView shows only in the unsigned state.
    target.tvHasSigned = Utils.findRequiredViewAsType(source, R.id.view_sign_tv_hint3, "field 'tvHasSigned'", TextView.class);
    target.llUnsigned = Utils.findRequiredViewAsType(source, R.id.view_sign_ll_unsigned, "field 'llUnsigned'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSign = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.llSigned = null;
    target.tvHasSigned = null;
    target.llUnsigned = null;
  }
}
