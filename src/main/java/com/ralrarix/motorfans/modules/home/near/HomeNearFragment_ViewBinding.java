/*
 * Looks up the fragment's seven required views by id from the inflated layout and assigns them to
 * its @BindView fields, failing if any id is absent or of another type. unbind() clears the stored
 * target first and then nulls every field, so calling it twice throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.home.near;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class HomeNearFragment_ViewBinding implements Unbinder {
  private HomeNearFragment target;

  public HomeNearFragment_ViewBinding(HomeNearFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCityText = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCityText'", TextView.class);
    target.mWeatherText = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mWeatherText'", TextView.class);
    // mViewBar is a plain View, so the untyped lookup is enough.
    target.mViewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    // UseMotorGuideView lives in this package, so no import is needed.
    target.useMotorGuideView = Utils.findRequiredViewAsType(source, R.id.useMotorGuideView, "field 'useMotorGuideView'", UseMotorGuideView.class);
  }

  @Override
  public void unbind() {
    HomeNearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCityText = null;
    target.mWeatherText = null;
    target.mViewBar = null;
    target.useMotorGuideView = null;
  }
}
