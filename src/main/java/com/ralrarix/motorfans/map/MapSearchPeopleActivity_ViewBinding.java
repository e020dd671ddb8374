package com.ralrarix.motorfans.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Binds MapSearchPeopleActivity's views and click handlers and releases them in unbind.
 */
public class MapSearchPeopleActivity_ViewBinding implements Unbinder {
  private MapSearchPeopleActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewGuide;

  private View viewClear;

  private View viewBack;

  private View viewLocation;

  private View viewSos;

  /**
   * Uses the window's decor view, so it must run after the content view is set.
   */
  public MapSearchPeopleActivity_ViewBinding(MapSearchPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchPeopleActivity_ViewBinding(final MapSearchPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the type is wrong, naming the field in
    // the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'mMapView'", MapView.class);
    target.mViewSearchLoading = Utils.findRequiredView(source, R.id.view_search_loading, "field 'mViewSearchLoading'");
    target.mSatelliteButton = Utils.findRequiredViewAsType(source, R.id.ib_satellite, "field 'mSatelliteButton'", SatelliteImageButton.class);
    target.mTextRuler = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'mTextRuler'", TextView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.tv_map_search, "field 'mTextSearch'", TextView.class);
    target.mDraggingLayout = Utils.findRequiredViewAsType(source, R.id.dragging_layout, "field 'mDraggingLayout'", DraggingBottomFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view backs both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onViewClicked'");
    target.mLayoutSearch = Utils.castView(view, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
    viewSearch = view;
    // The debouncing listener drops repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six click views call onViewClicked, so the activity must branch on the view passed
        // in.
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
    target.mLayoutWrapper = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'mLayoutWrapper'", FrameLayout.class);
    target.mViewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'mViewCover'");
    // Unlike the agency screen, ibClear here also handles clicks.
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'ibClear' and method 'onViewClicked'");
    target.ibClear = Utils.castView(view, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back, location and SOS are bound only for clicks and get no field.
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
    view = Utils.findRequiredView(source, R.id.ib_sos, "method 'onViewClicked'");
    viewSos = view;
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
    MapSearchPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mMapView = null;
    target.mViewSearchLoading = null;
    target.mSatelliteButton = null;
    target.mTextRuler = null;
    target.mTextSearch = null;
    target.mDraggingLayout = null;
    target.mRecyclerView = null;
    target.mLayoutSearch = null;
    target.mTextPeopleCount = null;
    target.mLayoutGuide = null;
    target.mLayoutWrapper = null;
    target.mViewCover = null;
    target.ibClear = null;

    // Every click view stored above is released here; a new click binding needs a matching line.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSos.setOnClickListener(null);
    viewSos = null;
  }
}
