/*
 * Fills the four @BindView fields of MainVideoCardVH from its inflated view and clears them again
 * on unbind. The MainVideoCardVH constructor attaches a listener to vBlurVideo right after
 * super(itemView), so these lookups must have run before that point.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.ui.BlurVideoImageView;

public class MainVideoCardVH_ViewBinding implements Unbinder {
  private MainVideoCardVH target;

  public MainVideoCardVH_ViewBinding(MainVideoCardVH target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.vBlurVideo = Utils.findRequiredViewAsType(source, R.id.video_blur, "field 'vBlurVideo'", BlurVideoImageView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainVideoCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.vBlurVideo = null;
    target.authorCertifyView = null;
    target.bottomView = null;
  }
}
