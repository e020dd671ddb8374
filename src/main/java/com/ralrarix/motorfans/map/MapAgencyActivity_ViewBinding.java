package com.ralrarix.motorfans.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.map.view.DraggingBottomFrameLayout;
import com.ralrarix.motorfans.view.SatelliteImageButton;

/**
 * Binds MapAgencyActivity's views and click handlers from its layout and releases them in unbind.
 */
public class MapAgencyActivity_ViewBinding implements Unbinder {
  private MapAgencyActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewSos;

  private View viewSearch;

  private View viewGuide;

  private View viewBack;

  private View viewLocation;

  /**
   * Uses the window's decor view, so it must run after the activity's content view is set.
   */
  public MapAgencyActivity_ViewBinding(MapAgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapAgencyActivity_ViewBinding(final MapAgencyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout; the quoted text names
    // the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'mMapView'", MapView.class);
    target.mViewSearchLoading = Utils.findRequiredView(source, R.id.view_search_loading, "field 'mViewSearchLoading'");
    target.mSatelliteButton = Utils.findRequiredViewAsType(source, R.id.ib_satellite, "field 'mSatelliteButton'", SatelliteImageButton.class);
    // This view backs both a field and a click handler; castView below also checks its type.
    view = Utils.findRequiredView(source, R.id.ib_sos, "field 'mImageButtonSos' and method 'onViewClicked'");
    target.mImageButtonSos = Utils.castView(view, R.id.ib_sos, "field 'mImageButtonSos'", ImageButton.class);
    viewSos = view;
    // The debouncing listener drops repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click here goes to onViewClicked, so the activity has to tell the buttons apart by
        // the view passed in.
        target.onViewClicked(v);
      }
    });
    target.mTextRuler = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'mTextRuler'", TextView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.tv_map_search, "field 'mTextSearch'", TextView.class);
    target.mDraggingLayout = Utils.findRequiredViewAsType(source, R.id.dragging_layout, "field 'mDraggingLayout'", DraggingBottomFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onViewClicked'");
    target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'mTextPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_guide, "field 'mLayoutGuide' and method 'onViewClicked'");
    target.mLayoutGuide = Utils.castView(view, R.id.layout_guide, "field 'mLayoutGuide'", LinearLayout.class);
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImageGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mImageGuide'", ImageView.class);
    target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'mLayoutWrapper'", FrameLayout.class);
    target.mViewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    // ibClear gets a field but no click handler on this screen.
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    // Back and location are bound only for clicks and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May run only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    MapAgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind call fails fast.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mMapView = null;
    target.mViewSearchLoading = null;
    target.mSatelliteButton = null;
    target.mImageButtonSos = null;
    target.mTextRuler = null;
    target.mTextSearch = null;
    target.mDraggingLayout = null;
    target.mRecyclerView = null;
    target.mLayoutSearch = null;
    target.mTextPeopleCount = null;
    target.mLayoutGuide = null;
    target.mImageGuide = null;
    target.mLayoutWrapper = null;
    target.mViewCover = null;
    target.ibClear = null;

    // Removing the listeners drops their references to the activity.
    viewSos.setOnClickListener(null);
    viewSos = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
