/*
 * Binds the medal list screen's three summary texts and medal RecyclerView to activity fields, and
 * routes back-icon clicks to onBackIconClick. The back icon is kept in backIconView so that unbind
 * can detach its listener as well as null the fields. A second unbind throws.
 */
package com.ralrarix.motorfans.medal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MedalListActivity_ViewBinding implements Unbinder {
  private MedalListActivity target;

  /**
   * The back icon is held only by this binder, not by the activity, so unbind has it to clear the
   * listener.
   */
  private View backIconView;

  public MedalListActivity_ViewBinding(MedalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public MedalListActivity_ViewBinding(final MedalListActivity target, View source) {
    this.target = target;

    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mRecyclerMedalList = Utils.findRequiredViewAsType(source, R.id.recycler_medal, "field 'mRecyclerMedalList'", RecyclerView.class);
    // The message names the method, since this view is looked up only to carry the click handler.
    backIconView = Utils.findRequiredView(source, R.id.back_icon, "method 'onBackIconClick'");
    // The debouncing listener suppresses a repeated click until the earlier one has been handled,
    // so onBackIconClick does not run twice for a double tap.
    backIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPercent = null;
    target.mTvComplete = null;
    target.mTvTotal = null;
    target.mRecyclerMedalList = null;

    // Removing the listener stops it from keeping a reference to the activity after unbind.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
