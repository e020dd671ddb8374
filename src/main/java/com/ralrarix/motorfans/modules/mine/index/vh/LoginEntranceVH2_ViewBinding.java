/*
 * Connects LoginEntranceVH2's login, register and btnWechat views to their ids in the inflated
 * layout and clears them on unbind. unbind nulls target first, so calling it twice throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LoginEntranceVH2_ViewBinding implements Unbinder {
  private LoginEntranceVH2 target;

  public LoginEntranceVH2_ViewBinding(LoginEntranceVH2 target, View source) {
    this.target = target;

    // Types must match the layout: login and btnWechat are ImageView, register is TextView; a
    // missing id or other type fails at bind time.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.vh_login_btn_login, "field 'btnLogin'", ImageView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.vh_login_btn_register, "field 'btnRegister'", TextView.class);
    target.btnWechat = Utils.findRequiredViewAsType(source, R.id.vh_login_btn_wechat, "field 'btnWechat'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginEntranceVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields drops the holder's references to these views once binding ends.
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnWechat = null;
  }
}
