/*
 * Starts the shared stub server once for the class. It opens the notice screen with a location
 * extra, clicks next, confirms the consent dialog, and checks that the people map is started and
 * the notice closes. Before building the map it grants fine location, enables GPS and seeds a last
 * known fix at the same point. It then polls until the adapter holds at least two riders and lays
 * the list out to find one by name.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Riders near me: the notice screen's button asks for consent and opens the people map, which
 * lists the riders the server knows near the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchPeopleActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void consentOpensThePeopleMapWithTheRidersNearby() throws Exception {
        IUserInfoHolder.userInfo.uid = 1001;
        LatLng here = new LatLng(39.90, 116.40);
        Context app = RuntimeEnvironment.getApplication();
        Intent before = new Intent(app, BeforeMapSearchPeopleActivity.class).putExtra("l", here);
        BeforeMapSearchPeopleActivity notice = Robolectric.buildActivity(BeforeMapSearchPeopleActivity.class, before).setup().get();
        notice.findViewById(R.id.btnNext).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(notice).getNextStartedActivity();
        assertEquals(MapSearchPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(notice.isFinishing());

        // Permission, provider and last known fix are set before the map screen is built, so they
        // are in place when its setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager system = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(here.latitude);
        fix.setLongitude(here.longitude);
        shadowOf(system).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MapSearchPeopleActivity map = Robolectric.buildActivity(MapSearchPeopleActivity.class, next).setup().get();
        RecyclerView list = map.recyclerView;
        // Polls up to 200 times, 25 ms apart (about 5 s). Each round sleeps in real time, so work
        // off the main looper can progress, then idles so posted results reach the list. At least
        // two items are required.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // A RecyclerView creates no rows until it is measured and laid out; only rows that fit
        // 1920 px exist afterwards, so the rider must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        boolean found = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_author_name);
            if (name != null && "moto_li".contentEquals(name.getText())) found = true;
        }
        assertTrue(found);
    }
}
