/*
 * Binds the system message row's time, image, title and content texts, card, bottom section,
 * divider and one more text view to the holder's fields. Its ids are separate from those of the
 * other row bindings, for example tv_time instead of id_time and content instead of id_content.
 * unbind nulls all eight fields and may run only once.
 */
package com.ralrarix.motorfans.message.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MessageSystemItemVH2_ViewBinding implements Unbinder {
  private MessageSystemItemVH2 target;

  public MessageSystemItemVH2_ViewBinding(MessageSystemItemVH2 target, View source) {
    this.target = target;

    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'vTimeTV'", TextView.class);
    target.vImageIV = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'vImageIV'", ImageView.class);
    target.vSystemTV = Utils.findRequiredViewAsType(source, R.id.tv_title_system, "field 'vSystemTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.content, "field 'vContentTV'", TextView.class);
    // cardview must be an androidx CardView; the older support-library CardView is a different
    // class and would fail the cast.
    target.vCardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'vCardView'", CardView.class);
    // ll_bottom and mess_divder are taken as plain Views: any view class passes, and only a
    // missing id throws.
    target.vBottomView = Utils.findRequiredView(source, R.id.ll_bottom, "field 'vBottomView'");
    target.mess_divder = Utils.findRequiredView(source, R.id.mess_divder, "field 'mess_divder'");
    target.vhoopTV = Utils.findRequiredViewAsType(source, R.id.contant_hoop, "field 'vhoopTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSystemItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTimeTV = null;
    target.vImageIV = null;
    target.vSystemTV = null;
    target.vContentTV = null;
    target.vCardView = null;
    target.vBottomView = null;
    target.mess_divder = null;
    target.vhoopTV = null;
  }
}
