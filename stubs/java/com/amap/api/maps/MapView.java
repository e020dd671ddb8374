// Stand-in for the AMap 3D map SDK's view (not served by any registry): a plain surface that draws
// the map's lines and markers where the camera projects them, and passes marker taps on.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String STATE_LAT = "amap.lat", STATE_LNG = "amap.lng", STATE_ZOOM = "amap.zoom";
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Only restores a saved camera here; the SDK's onCreate also sets up the map, while here the
     * map is ready from construction.
     */
    public void onCreate(Bundle state) {
        if (state != null && state.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(state.getDouble(STATE_LAT), state.getDouble(STATE_LNG));
            map.moveCamera(CameraUpdateFactory.newLatLng(target));
            map.moveCamera(CameraUpdateFactory.zoomTo(state.getFloat(STATE_ZOOM)));
        }
    }

    /**
     * Empty here; the SDK resumes drawing the map.
     */
    public void onResume() {
    }

    /**
     * Empty here; the SDK pauses drawing the map.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle state) {
        CameraPosition camera = map.getCameraPosition();
        state.putDouble(STATE_LAT, camera.target.latitude);
        state.putDouble(STATE_LNG, camera.target.longitude);
        state.putFloat(STATE_ZOOM, camera.zoom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) map.onLaidOut();
    }

    private List<Marker> markersByZIndex() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, Comparator.comparingDouble(Marker::getZIndex));
        return sorted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(46, 64, 52) : Color.rgb(232, 236, 226));
        Projection projection = map.getProjection();
        paint.setStrokeWidth(8);
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getOptions().getPoints();
            List<Integer> colors = line.getOptions().getColorValues();
            for (int i = 1; i < points.size(); i++) {
                paint.setColor(colors.isEmpty() ? Color.rgb(33, 150, 243) : colors.get(Math.min(i, colors.size() - 1)));
                Point a = projection.toScreenLocation(points.get(i - 1)), b = projection.toScreenLocation(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        for (Marker marker : markersByZIndex()) {
            Point at = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon == null) {
                paint.setColor(Color.rgb(229, 57, 53));
                canvas.drawCircle(at.x, at.y, 16, paint);
            } else {
                canvas.drawBitmap(icon, at.x - icon.getWidth() * marker.getAnchorU(), at.y - icon.getHeight() * marker.getAnchorV(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps on markers are handled: unlike the SDK, dragging and pinching never move or
        // zoom the camera, whatever UiSettings holds.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        Marker hit = markerAt(event.getX(), event.getY());
        if (hit == null) return super.onTouchEvent(event);
        boolean handled = map.markerClickListener != null && map.markerClickListener.onMarkerClick(hit);
        if (!handled) hit.showInfoWindow();
        return true;
    }

    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> sorted = markersByZIndex();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Marker marker = sorted.get(i);
            Point at = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            int w = icon == null ? 32 : icon.getWidth(), h = icon == null ? 32 : icon.getHeight();
            float left = at.x - w * (icon == null ? 0.5f : marker.getAnchorU());
            float top = at.y - h * (icon == null ? 0.5f : marker.getAnchorV());
            if (x >= left && x <= left + w && y >= top && y <= top + h) return marker;
        }
        return null;
    }

    void showInfoWindow(Marker marker, View window) {
        hideInfoWindow();
        infoWindow = window;
        window.setOnClickListener(v -> {
            if (map.infoWindowClickListener != null) map.infoWindowClickListener.onInfoWindowClick(marker);
        });
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        window.measure(unspecified, unspecified);
        // laid out here too: a marker opened from the map-loaded callback is added while the map is laid out
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        window.setTranslationX(at.x - window.getMeasuredWidth() / 2f);
        window.setTranslationY(at.y - window.getMeasuredHeight() - 32);
    }

    void hideInfoWindow() {
        if (infoWindow != null) removeView(infoWindow);
        infoWindow = null;
    }
}
