/*
 * Binds the views of a HomeFragmentV2 from a root view that the caller passes in, and wires taps
 * on the search area to the fragment's click2Search. unbind reverses both steps: it nulls the view
 * fields, removes the click listener and drops the target, and it throws if it is called a second
 * time.
 */
package com.ralrarix.motorfans.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.MotorSlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  private HomeFragmentV2 target;

  /**
   * Kept here rather than in a fragment field, because unbind needs it to detach the listener.
   */
  private View searchClickView;

  /**
   * There is only the explicit-root constructor, so the caller must pass the fragment's inflated
   * layout root.
   */
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    target.vTabLayout = Utils.findRequiredViewAsType(source, R.id.ftablayout, "field 'vTabLayout'", MotorSlidingTabLayout.class);
    target.vViewpager = Utils.findRequiredViewAsType(source, R.id.fg_index_viewpager, "field 'vViewpager'", ViewPager.class);
    target.vSearchTV = Utils.findRequiredViewAsType(source, R.id.home_v2_search_tv, "field 'vSearchTV'", TextView.class);
    target.imgBanner20 = Utils.findRequiredViewAsType(source, R.id.fg_index_banner_20, "field 'imgBanner20'", ImageView.class);
    target.vGiftContainerRL = Utils.findRequiredViewAsType(source, R.id.rl_gift_container, "field 'vGiftContainerRL'", RelativeLayout.class);
    target.vGiftClose = Utils.findRequiredViewAsType(source, R.id.iv_gift_close, "field 'vGiftClose'", ImageView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.fg_index_msg, "field 'imgMsg'", ImageView.class);
    target.msgBudge = Utils.findRequiredViewAsType(source, R.id.index_msg_budge, "field 'msgBudge'", NumBadge.class);
    // The quoted "method 'click2Search'" text only appears in the error raised when ll_search is
    // missing from the layout.
    searchClickView = Utils.findRequiredView(source, R.id.ll_search, "method 'click2Search'");
    // The debouncing listener filters rapid repeated taps, so a double tap does not start the
    // search twice.
    searchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, so the call still works after
        // this.target is nulled. unbind removes the listener to stop that.
        target.click2Search();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTabLayout = null;
    target.vViewpager = null;
    target.vSearchTV = null;
    target.imgBanner20 = null;
    target.vGiftContainerRL = null;
    target.vGiftClose = null;
    target.imgMsg = null;
    target.msgBudge = null;

    // Detaching the listener releases the anonymous listener and, with it, the fragment it
    // captured.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
