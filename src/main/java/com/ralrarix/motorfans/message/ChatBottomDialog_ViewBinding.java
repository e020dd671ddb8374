/*
 * Fills a ChatBottomDialog's vBlackTV, vReportTV and vCancelTV fields from its view tree and nulls
 * them on unbind, which may run only once per binding.
 */
package com.ralrarix.motorfans.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ChatBottomDialog_ViewBinding implements Unbinder {
  private ChatBottomDialog target;

  public ChatBottomDialog_ViewBinding(ChatBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBottomDialog_ViewBinding(ChatBottomDialog target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from the quoted string,
    // when the id is missing or the view is not a TextView.
    target.vBlackTV = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'vBlackTV'", TextView.class);
    target.vReportTV = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'vReportTV'", TextView.class);
    target.vCancelTV = Utils.findRequiredViewAsType(source, 2131298734, "field 'vCancelTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBlackTV = null;
    target.vReportTV = null;
    target.vCancelTV = null;
  }
}
