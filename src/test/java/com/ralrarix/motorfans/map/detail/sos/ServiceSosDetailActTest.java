/*
 * Opens the service list through its newInstance helper from a plain caller activity, waits for
 * the stub server's places to appear, and clicks the one under test to open its service page. The
 * page is built from the started intent and, once its name field is filled, is checked for the
 * name, distance, address and kind texts; then its address is clicked to open the map.
 */
package com.ralrarix.motorfans.map.detail.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.map.MapLocationActivity;
import com.ralrarix.motorfans.map.MotorServiceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A place of the service list opens its service page, which shows the place the server knows
 * (name, distance, address, kinds) and opens its address on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSosDetailActTest extends ServerScreenTest {

    @Test
    public void opensThePlaceFromTheServiceList() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller only serves to start the list; the list activity is then built from the
        // intent newInstance started.
        MotorServiceListActivity.newInstance(caller, 7, "北京市", "北京市", new LatLng(39.92, 116.46), "服务网点");
        MotorServiceListActivity list = Robolectric.buildActivity(MotorServiceListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = list.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            // Layout is repeated on every poll because the list's rows are only created once it
            // has a size; without it the row would never be found.
            layOut(root, 1080, 1920);
            return find(root, "北京本田摩托车4S店") == null;
        });
        // Climbs from the matched text to the ancestor holding the click listener, the row itself.
        View row = find(root, "北京本田摩托车4S店");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceSosDetailAct.class.getName(), open.getComponent().getClassName());

        ServiceSosDetailAct page = Robolectric.buildActivity(ServiceSosDetailAct.class, open).setup().get();
        TextView name = page.findViewById(R.id.vNameTV);
        // The name field stays empty until the place's detail has loaded, so it serves as the
        // ready signal.
        AppLauncher.idleWhile(() -> name.getText().length() == 0);
        View shown = page.getWindow().getDecorView();
        assertEquals("北京本田摩托车4S店", name.getText().toString());
        assertTrue(showsExactly(shown, "3.2km"));
        assertTrue(showsExactly(shown, "北京市北京市朝阳区东三环北路1号"));
        assertTrue(showsExactly(shown, "4S店"));

        // Clicking the address view must start the map page.
        find(shown, "东三环北路1号").performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
    }
}
