/*
 * Binds a CompareSelectActivity's empty-state frame, tab strip, ViewPager, CompareSelectNestedView
 * scroller, container and edit text. It also hooks three clickable views to handlers: the compare
 * button to onCompareClick, the back icon to onBackClick and the add view to onAddClick. The
 * compare button is both stored on the activity and kept here; the other two are held here only so
 * their listeners can be detached. Unbind nulls the activity fields, then removes each listener,
 * and throws if called again.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

public class CompareSelectActivity_ViewBinding implements Unbinder {
  private CompareSelectActivity target;

  private View viewBack;

  private View viewCompare;

  private View viewAdd;

  public CompareSelectActivity_ViewBinding(CompareSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompareSelectActivity_ViewBinding(final CompareSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", FrameLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", MPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", CompareSelectNestedView.class);
    target.mViewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mViewContainer'", LinearLayout.class);
    // One lookup serves both the field and the click handler. Its description names both, so the
    // error raised for a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.car_compare_btn_compare, "field 'mButtonCompare' and method 'onCompareClick'");
    // castView reuses the view already found and checks that it is a Button, failing with the id
    // and field named in the message otherwise.
    target.mButtonCompare = Utils.castView(view, R.id.car_compare_btn_compare, "field 'mButtonCompare'", Button.class);
    viewCompare = view;
    // All three listeners are DebouncingOnClickListener instances sharing one static enabled flag,
    // so a tap on compare, back or add briefly blocks the other two as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompareClick();
      }
    });
    target.mTextEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTextEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_add, "method 'onAddClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompareSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewEmpty = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.mViewScroll = null;
    target.mViewContainer = null;
    target.mButtonCompare = null;
    target.mTextEdit = null;

    viewCompare.setOnClickListener(null);
    viewCompare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
