/*
 * Binds MapSearchPeopleActivity's map screen. The map, loading view, satellite button, ruler and
 * people-count texts, search and guide rows, bottom drag layout, list and cover become fields. Six
 * views (search, guide, clear, back, location, sos) get debouncing listeners that all call
 * onViewClicked with the clicked view. unbind may run only once; it nulls every field, clears all
 * six listeners and drops its references.
 */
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

public class MapSearchPeopleActivity_ViewBinding implements Unbinder {
  private MapSearchPeopleActivity target;

  /**
   * Each clickable view is held so unbind can detach its listener; back, location and sos have no
   * activity field, so only these fields hold them.
   */
  private View viewSearch;

  private View viewGuide;

  private View viewClear;

  private View viewBack;

  private View viewLocation;

  private View viewSos;

  public MapSearchPeopleActivity_ViewBinding(MapSearchPeopleActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchPeopleActivity_ViewBinding(final MapSearchPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'mapView'", MapView.class);
    target.searchLoadingView = Utils.findRequiredView(source, R.id.view_search_loading, "field 'searchLoadingView'");
    target.satelliteButton = Utils.findRequiredViewAsType(source, R.id.ib_satellite, "field 'satelliteButton'", SatelliteImageButton.class);
    // The ruler and people-count fields are named rulerText and peopleCountText here, unlike
    // rulerView and peopleCountView on the agency screen.
    target.rulerText = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'rulerText'", TextView.class);
    target.mapSearchText = Utils.findRequiredViewAsType(source, R.id.tv_map_search, "field 'mapSearchText'", TextView.class);
    target.draggingLayout = Utils.findRequiredViewAsType(source, R.id.dragging_layout, "field 'draggingLayout'", DraggingBottomFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A single lookup feeds both the field and the listener; castView only checks the view's type.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    viewSearch = view;
    // All six handlers call the same onViewClicked, so the activity has to branch on the view's
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peopleCountText = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'peopleCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_guide, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.layout_guide, "field 'guideLayout'", LinearLayout.class);
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wrapperLayout = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'wrapperLayout'", FrameLayout.class);
    target.coverView = Utils.findRequiredView(source, R.id.view_cover, "field 'coverView'");
    // Unlike the agency screen, clearButton here also handles clicks.
    view = Utils.findRequiredView(source, R.id.ib_clear, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = Utils.castView(view, R.id.ib_clear, "field 'clearButton'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    // The sos button is bound for clicks only here, while the agency screen also keeps it as
    // sosButton.
    view = Utils.findRequiredView(source, R.id.ib_sos, "method 'onViewClicked'");
    viewSos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchPeopleActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run on nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchLoadingView = null;
    target.satelliteButton = null;
    target.rulerText = null;
    target.mapSearchText = null;
    target.draggingLayout = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.peopleCountText = null;
    target.guideLayout = null;
    target.wrapperLayout = null;
    target.coverView = null;
    target.clearButton = null;

    // Detaching the listeners drops the handlers, which capture the activity, from the views.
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
