/*
 * Assigns nine view fields of MotorBarnImageActivity from ids in its layout and sets them back to
 * null on unbind. No click listeners are attached, so unbind only clears fields.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;

public class MotorBarnImageActivity_ViewBinding implements Unbinder {
  private MotorBarnImageActivity target;

  public MotorBarnImageActivity_ViewBinding(MotorBarnImageActivity target) {
    // Takes the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MotorBarnImageActivity_ViewBinding(MotorBarnImageActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mImageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mImageBack'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mImageRight'", ImageView.class);
    // view_bar is bound as a plain View, so any view type is accepted there.
    target.mViewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTextDesc'", TextView.class);
    // image_price must be a TextView in the layout to match img_price's declared type.
    target.img_price = Utils.findRequiredViewAsType(source, R.id.image_price, "field 'img_price'", TextView.class);
    target.price_lin = Utils.findRequiredViewAsType(source, R.id.price_lin, "field 'price_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MotorBarnImageActivity target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mTextTitle = null;
    target.mImageBack = null;
    target.mImageRight = null;
    target.mViewBar = null;
    target.mTextDesc = null;
    target.img_price = null;
    target.price_lin = null;
  }
}
