/*
 * Binds the eight view fields of MomentReplyAndBottomVH2 from an item view and later clears them.
 * Each id is looked up as a required view of the stated type, and the lookup fails when a view is
 * missing or has another type.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentReplyAndBottomVH2_ViewBinding implements Unbinder {
  private MomentReplyAndBottomVH2 target;

  /**
   * MomentReplyAndBottomVH2 uses vRecyclerView and the click targets right after super(itemView)
   * returns, so these fields must be filled before then.
   */
  public MomentReplyAndBottomVH2_ViewBinding(MomentReplyAndBottomVH2 target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.vTimeTV = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'vTimeTV'", TextView.class);
    target.vPraiseLL = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'vPraiseLL'", LinearLayout.class);
    target.vLikeIV = Utils.findRequiredViewAsType(source, R.id.id_like_ic, "field 'vLikeIV'", ImageView.class);
    target.vLikeTV = Utils.findRequiredViewAsType(source, R.id.id_like, "field 'vLikeTV'", TextView.class);
    target.vReplyLL = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'vReplyLL'", LinearLayout.class);
    target.vReplyTV = Utils.findRequiredViewAsType(source, R.id.id_reply, "field 'vReplyTV'", TextView.class);
    target.vReplyInfoTV = Utils.findRequiredViewAsType(source, R.id.tv_reply_info, "field 'vReplyInfoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentReplyAndBottomVH2 target = this.target;
    // The first unbind sets target to null, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTimeTV = null;
    target.vPraiseLL = null;
    target.vLikeIV = null;
    target.vLikeTV = null;
    target.vReplyLL = null;
    target.vReplyTV = null;
    target.vReplyInfoTV = null;
  }
}
