/*
 * Opens the store map through its static starter with an id, name, address, coordinates and a
 * false flag, then builds the screen from the recorded intent. The window is measured and laid out
 * by hand at 1080 by 1920, and the main looper is drained. Only after that are the camera target
 * and the marker's name and address views read.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A store's place on the map: the camera goes to the store (the user's own place is unknown
 * here) and, once the map is laid out, the store's marker shows its name and address.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {

    @Test
    public void showsTheStoreWithItsNameAndAddress() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MapLocationActivity.newInstance(caller, 7, "城东摩托服务站", "北京市朝阳区建国路1号", 39.91, 116.46, false);
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = activity.getWindow().getDecorView();
        // The test measures and lays out the decor view itself so the map gets a size; the idle
        // that follows runs the work posted during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        LatLng target = activity.mapView.getMap().getCameraPosition().target;
        assertEquals(39.91, target.latitude, 1e-9);
        assertEquals(116.46, target.longitude, 1e-9);
        TextView name = activity.mapView.findViewById(R.id.tv_name);
        TextView address = activity.mapView.findViewById(R.id.tv_address);
        assertEquals("城东摩托服务站", name.getText().toString());
        assertEquals("北京市朝阳区建国路1号", address.getText().toString());
    }
}
