/*
 * Binds MotorPhotosActivity's tab layout, pager and two text views from one view tree and sends
 * clicks on the back image to onBackImageClick; unbind reverses both and may run only once.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenderen.android.ui.ScrollableViewPager;
import com.fenrovio.libcustomerservice.R;

public class MotorPhotosActivity_ViewBinding implements Unbinder {
  private MotorPhotosActivity target;

  private View backView;

  public MotorPhotosActivity_ViewBinding(MotorPhotosActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MotorPhotosActivity_ViewBinding(final MotorPhotosActivity target, View source) {
    this.target = target;

    View view;
    // All ids here resolve through com.fenrovio.libcustomerservice.R, and each must exist in the
    // inflated layout or construction throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScrollableViewPager.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTextTitle'", CheckedTextView.class);
    target.mTextColor = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextColor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackImageClick'");
    // Kept only so unbind can remove the listener, since the activity holds no field for this
    // view.
    backView = view;
    // Ignores a click that comes before the main thread moves on from an accepted one, so a fast
    // double tap calls onBackImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    MotorPhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTextTitle = null;
    target.mTextColor = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
