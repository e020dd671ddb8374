/*
 * Fills a MessagePageFragment's tab strip, pager, title-bar and bottom-bar fields from a given
 * root view, and routes clicks on the notification layout to openSystemNotification. The
 * notification view is both a field and a click source, so it is also kept here for unbind to
 * detach its listener.
 */
package com.ralrarix.motorfans.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;

public class MessagePageFragment_ViewBinding implements Unbinder {
  private MessagePageFragment target;

  private View viewNotification;

  /**
   * Only a root-view constructor exists; call it after the fragment's view is inflated.
   */
  public MessagePageFragment_ViewBinding(final MessagePageFragment target, View source) {
    this.target = target;

    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.ftablayout, "field 'mTabStrip'", SlidingTabLayout.class);
    target.vViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vViewPager'", ViewPager.class);
    target.vRightTV = Utils.findRequiredViewAsType(source, 2131296591, "field 'vRightTV'", TextView.class);
    target.vBottomRL = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'vBottomRL'", RelativeLayout.class);
    target.vBackIV = Utils.findRequiredViewAsType(source, com.zenderen.base.R.id.img_back, "field 'vBackIV'", ImageView.class);
    target.vAllReadTV = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'vAllReadTV'", TextView.class);
    target.vDeleteTV = Utils.findRequiredViewAsType(source, 2131298734, "field 'vDeleteTV'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // castView throws IllegalStateException if the view is not a FrameLayout.
    View view = Utils.findRequiredView(source, R.id.layout_notification, "field 'mLayoutNotification' and method 'openSystemNotification'");
    target.mLayoutNotification = Utils.castView(view, R.id.layout_notification, "field 'mLayoutNotification'", FrameLayout.class);
    viewNotification = view;
    // Clicks are debounced and call openSystemNotification without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSystemNotification();
      }
    });
  }

  @Override
  public void unbind() {
    MessagePageFragment target = this.target;
    // A second unbind throws here, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabStrip = null;
    target.vViewPager = null;
    target.vRightTV = null;
    target.vBottomRL = null;
    target.vBackIV = null;
    target.vAllReadTV = null;
    target.vDeleteTV = null;
    target.mLayoutNotification = null;

    // Detaching the listener drops the fragment reference that the notification view holds through
    // it.
    viewNotification.setOnClickListener(null);
    viewNotification = null;
  }
}
