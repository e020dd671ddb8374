/*
 * Finds each MomentFollowVH2 view by id inside the source view and stores it in the holder's
 * field, then clears those fields again on unbind. findRequiredViewAsType throws if an id is
 * missing or the view has another type, and it names the field in the message.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentFollowVH2_ViewBinding implements Unbinder {
  private MomentFollowVH2 target;

  @UiThread
  public MomentFollowVH2_ViewBinding(MomentFollowVH2 target, View source) {
    this.target = target;

    target.vAddIv = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'vAddIv'", ImageView.class);
    target.vRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'vRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentFollowVH2 target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAddIv = null;
    target.vRecyclerview = null;
  }
}
