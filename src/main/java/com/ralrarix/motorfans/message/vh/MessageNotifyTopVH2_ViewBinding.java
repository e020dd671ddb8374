package com.ralrarix.motorfans.message.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.NumBadge;

public class MessageNotifyTopVH2_ViewBinding implements Unbinder {
  private MessageNotifyTopVH2 target;

  public MessageNotifyTopVH2_ViewBinding(MessageNotifyTopVH2 target, View source) {
    this.target = target;

    // icon_img must be a CircleImageView and numBadge a NumBadge; a different type at either id
    // throws during construction.
    target.vIconIV = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'vIconIV'", CircleImageView.class);
    target.vNameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'vNameTV'", TextView.class);
    target.vGuanFanTV = Utils.findRequiredViewAsType(source, R.id.tv_guanfan, "field 'vGuanFanTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'vContentTV'", TextView.class);
    // item_container is taken as a plain View with no cast, so only its presence is checked.
    target.vItemView = Utils.findRequiredView(source, R.id.item_container, "field 'vItemView'");
    target.numBadge = Utils.findRequiredViewAsType(source, R.id.numBadge, "field 'numBadge'", NumBadge.class);
  }

  @Override
  public void unbind() {
    MessageNotifyTopVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.vIconIV = null;
    target.vNameTV = null;
    target.vGuanFanTV = null;
    target.vContentTV = null;
    target.vItemView = null;
    target.numBadge = null;
  }
}
