/*
 * Wires MapAgencyActivity's layout to its fields and click handlers, and later tears that wiring
 * down. The constructor looks up each id under source and fails if it is missing or of the wrong
 * type. It stores each view in the activity field, and for five views (sos, search, guide, back,
 * location) it installs a debouncing listener that calls onViewClicked with the clicked view.
 * unbind reverses this: it nulls the fields, clears those five listeners and drops its own
 * references, and it may run only once.
 */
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

public class MapAgencyActivity_ViewBinding implements Unbinder {
  private MapAgencyActivity target;

  /**
   * Clicked views are held here as well so unbind can remove their listeners later.
   */
  private View viewSos;

  private View viewSearch;

  private View viewGuide;

  private View viewBack;

  private View viewLocation;

  public MapAgencyActivity_ViewBinding(MapAgencyActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MapAgencyActivity_ViewBinding(final MapAgencyActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.view_map, "field 'mapView'", MapView.class);
    target.searchLoadingView = Utils.findRequiredView(source, R.id.view_search_loading, "field 'searchLoadingView'");
    target.satelliteButton = Utils.findRequiredViewAsType(source, R.id.ib_satellite, "field 'satelliteButton'", SatelliteImageButton.class);
    // One lookup serves both the field and the listener; castView then checks the type, and the
    // description string names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.ib_sos, "field 'sosButton' and method 'onViewClicked'");
    target.sosButton = Utils.castView(view, R.id.ib_sos, "field 'sosButton'", ImageButton.class);
    viewSos = view;
    // Every handler here calls the same onViewClicked, so the activity must tell clicks apart by
    // the view's id; the debouncing listener ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'rulerView'", TextView.class);
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.tv_map_search, "field 'searchTextView'", TextView.class);
    target.draggingLayout = Utils.findRequiredViewAsType(source, R.id.dragging_layout, "field 'draggingLayout'", DraggingBottomFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.peopleCountView = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'peopleCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_guide, "field 'guideLayout' and method 'onViewClicked'");
    target.guideLayout = Utils.castView(view, R.id.layout_guide, "field 'guideLayout'", LinearLayout.class);
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guideImage = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'guideImage'", ImageView.class);
    target.wrapperLayout = Utils.findRequiredViewAsType(source, R.id.layout_wrapper, "field 'wrapperLayout'", FrameLayout.class);
    target.coverView = Utils.findRequiredView(source, R.id.view_cover, "field 'coverView'");
    // clearButton gets a field but no click handler on this screen.
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.ib_clear, "field 'clearButton'", ImageButton.class);
    // Bound for the click only; the activity keeps no field for it, so viewBack is its sole
    // reference.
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
  }

  @Override
  public void unbind() {
    MapAgencyActivity target = this.target;
    // The field is cleared before anything else, so a second unbind fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.searchLoadingView = null;
    target.satelliteButton = null;
    target.sosButton = null;
    target.rulerView = null;
    target.searchTextView = null;
    target.draggingLayout = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.peopleCountView = null;
    target.guideLayout = null;
    target.guideImage = null;
    target.wrapperLayout = null;
    target.coverView = null;
    target.clearButton = null;

    // Removing the listeners detaches the anonymous handlers, which capture the activity, from the
    // views.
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
