/*
 * Binds MapLocationActivity's map, satellite button and ruler text as fields. It routes back
 * clicks to onBackButtonClick and location clicks to onLocationButtonClick, each through a
 * debouncing listener. unbind may run only once; it nulls the fields and clears both listeners.
 */
package com.ralrarix.motorfans.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.SatelliteImageButton;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  private View viewBack;

  private View viewLocation;

  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    // Searches from the window's decor view, so call it once the content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type makes the lookup throw, so the layout and the fields must
   * agree.
   */
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.satelliteButton = Utils.findRequiredViewAsType(source, R.id.ib_satellite, "field 'satelliteButton'", SatelliteImageButton.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.tv_ruler, "field 'rulerView'", TextView.class);
    // Back and location are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackButtonClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationButtonClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.satelliteButton = null;
    target.rulerView = null;

    // viewBack and viewLocation are the only references to these views, so their listeners are
    // cleared through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
