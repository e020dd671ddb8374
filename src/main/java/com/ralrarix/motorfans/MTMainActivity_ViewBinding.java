/*
 * Butter Knife binding for MTMainActivity. It finds six required views by id in the given root,
 * casts each to its declared type and stores it on the activity, without attaching any listeners.
 * unbind sets those fields back to null and throws if called a second time.
 */
package com.ralrarix.motorfans;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.common.ui.HomeBottomViewV2;

public class MTMainActivity_ViewBinding implements Unbinder {
  private MTMainActivity target;

  public MTMainActivity_ViewBinding(MTMainActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MTMainActivity_ViewBinding(MTMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type aborts binding with an exception before any later
    // field is set.
    target.mRootRelative = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mRootRelative'", RelativeLayout.class);
    target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.fl_upload, "field 'mViewProgress'", FrameLayout.class);
    // This id comes from the com.fenrovio.huapush resources, so the layout must use that module's id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.fenrovio.huapush.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTVProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTVProgress'", TextView.class);
    target.bottomTabView = Utils.findRequiredViewAsType(source, R.id.main_bottom_tab_container, "field 'bottomTabView'", HomeBottomViewV2.class);
    target.imageViewVideoGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide_video_new, "field 'imageViewVideoGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
    MTMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootRelative = null;
    target.mViewProgress = null;
    target.mProgressBar = null;
    target.mTVProgress = null;
    target.bottomTabView = null;
    target.imageViewVideoGuide = null;
  }
}
