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
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.guanfanText = Utils.findRequiredViewAsType(source, R.id.tv_guanfan, "field 'guanfanText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    // item_container is taken as a plain View with no cast, so only its presence is checked.
    target.itemContainer = Utils.findRequiredView(source, R.id.item_container, "field 'itemContainer'");
    target.badge = Utils.findRequiredViewAsType(source, R.id.numBadge, "field 'badge'", NumBadge.class);
  }

  @Override
  public void unbind() {
    MessageNotifyTopVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.icon = null;
    target.nameText = null;
    target.guanfanText = null;
    target.contentText = null;
    target.itemContainer = null;
    target.badge = null;
  }
}
