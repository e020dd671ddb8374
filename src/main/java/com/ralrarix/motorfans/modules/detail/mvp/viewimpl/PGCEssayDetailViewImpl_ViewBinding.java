/*
 * Assigns the five video and full-screen views of a `PGCEssayDetailViewImpl` from a source view.
 * Every lookup is required, so ButterKnife throws if an id is missing or has the wrong type.
 * `unbind` clears the same fields.
 */
package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.mtvideo.MTVideoView;

public final class PGCEssayDetailViewImpl_ViewBinding implements Unbinder {
  private PGCEssayDetailViewImpl target;

  public PGCEssayDetailViewImpl_ViewBinding(PGCEssayDetailViewImpl target, View source) {
    this.target = target;

    target.vhVideoFlStub = Utils.findRequiredViewAsType(source, R.id.cover_video_fl_stub, "field 'vhVideoFlStub'", FrameLayout.class);
    target.rlFullVideoContainer = Utils.findRequiredViewAsType(source, R.id.detail_set_video_full_rl, "field 'rlFullVideoContainer'", RelativeLayout.class);
    target.mtVideoView = Utils.findRequiredViewAsType(source, R.id.detail_set_video_mtvideo_view, "field 'mtVideoView'", MTVideoView.class);
    target.flBar2 = Utils.findRequiredViewAsType(source, R.id.common_video_bar2, "field 'flBar2'", FrameLayout.class);
    target.imgBack2 = Utils.findRequiredViewAsType(source, R.id.common_img_back_2, "field 'imgBack2'", ImageView.class);
  }

  @Override
  public void unbind() {
    PGCEssayDetailViewImpl target = this.target;
    // A second `unbind` throws, because the target reference is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhVideoFlStub = null;
    target.rlFullVideoContainer = null;
    target.mtVideoView = null;
    target.flBar2 = null;
    target.imgBack2 = null;
  }
}
