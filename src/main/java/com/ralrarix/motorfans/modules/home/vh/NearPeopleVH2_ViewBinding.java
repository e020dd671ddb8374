/*
 * Binds the four view fields of NearPeopleVH2 from its item view and clears them on unbind.
 * mViewClick must be bound before the holder sets its click listener, and vNearByUserView must be
 * the app's NearByUserView class.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.NearByUserView;

public class NearPeopleVH2_ViewBinding implements Unbinder {
  private NearPeopleVH2 target;

  public NearPeopleVH2_ViewBinding(NearPeopleVH2 target, View source) {
    this.target = target;

    target.mViewClick = Utils.findRequiredViewAsType(source, R.id.view_click, "field 'mViewClick'", FrameLayout.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTextNum'", TextView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTextTip'", TextView.class);
    target.vNearByUserView = Utils.findRequiredViewAsType(source, R.id.nearby, "field 'vNearByUserView'", NearByUserView.class);
  }

  @Override
  public void unbind() {
    NearPeopleVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws, since target was already nulled.
    this.target = null;

    target.mViewClick = null;
    target.mTextNum = null;
    target.mTextTip = null;
    target.vNearByUserView = null;
  }
}
