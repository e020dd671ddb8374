/*
 * Binds nine views of the medal detail screen to fields of the activity and clears them on unbind:
 * the image, name, description texts, status texts, get button and two containers. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set when it runs. The two-argument form accepts any root view. No listeners are
 * attached, so unbind only nulls fields.
 */
package com.ralrarix.motorfans.medal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  private MedalDetailActivity target;

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's content
    // view can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MedalDetailActivity_ViewBinding(MedalDetailActivity target, View source) {
    this.target = target;

    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_medal_name, "field 'tvMedalName'", TextView.class);
    target.tvMedalDesc = Utils.findRequiredViewAsType(source, R.id.tv_medal_desc, "field 'tvMedalDesc'", TextView.class);
    target.tvMedalStatus = Utils.findRequiredViewAsType(source, R.id.tv_medal_status, "field 'tvMedalStatus'", TextView.class);
    target.tvMedalStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_medal_status_desc, "field 'tvMedalStatusDesc'", TextView.class);
    // btnGet is checked as a Button, so a view with this id of any other type fails the lookup.
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
    target.tvMedalSubDesc = Utils.findRequiredViewAsType(source, R.id.tv_medal_sub_desc, "field 'tvMedalSubDesc'", TextView.class);
    target.layoutGet = Utils.findRequiredViewAsType(source, R.id.layout_get, "field 'layoutGet'", LinearLayout.class);
    target.layoutMedal = Utils.findRequiredViewAsType(source, R.id.layout_medal, "field 'layoutMedal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedalDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMedal = null;
    target.tvMedalName = null;
    target.tvMedalDesc = null;
    target.tvMedalStatus = null;
    target.tvMedalStatusDesc = null;
    target.btnGet = null;
    target.tvMedalSubDesc = null;
    target.layoutGet = null;
    target.layoutMedal = null;
  }
}
