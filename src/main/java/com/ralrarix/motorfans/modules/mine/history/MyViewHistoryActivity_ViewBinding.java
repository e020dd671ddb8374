/*
 * Wires the viewing-history activity's toolbar, delete buttons, bottom bar, tab layout and view
 * pager to their layout views. On unbind it nulls them all, so the binding keeps no view
 * references afterwards.
 */
package com.ralrarix.motorfans.modules.mine.history;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.MViewPager;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public class MyViewHistoryActivity_ViewBinding implements Unbinder {
  private MyViewHistoryActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MyViewHistoryActivity_ViewBinding(MyViewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, with the field name
   * in the message.
   */
  public MyViewHistoryActivity_ViewBinding(MyViewHistoryActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.view_history_bar, "field 'commonToolbar'", BarStyle4.class);
    target.tvAllDelete = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'tvAllDelete'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.view_history_bar_bottom, "field 'bottomBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.history_tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.history_view_pager, "field 'mViewPager'", MViewPager.class);
  }

  @Override
  public void unbind() {
    MyViewHistoryActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.tvAllDelete = null;
    target.tvDelete = null;
    target.bottomBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
