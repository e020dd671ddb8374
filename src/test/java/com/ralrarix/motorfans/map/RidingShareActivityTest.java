/*
 * Stores one finished ride with two track points, opens the ride detail page on it, and follows
 * the share button into the share screen and then the system chooser. The detail page is waited on
 * until its figures and map camera are ready, then laid out at a fixed size so the picture the
 * share button draws has a real size. The share screen is built from the very intent the detail
 * page started, so the file path it reads is the one just written.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.locationservice.LocationData;
import com.ralrarix.motorfans.locationservice.RideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Sharing a finished ride: the ride detail's share button draws the ride's picture (the map and
 * its figures), which the share screen shows and hands to the system's share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RidingShareActivityTest extends ServerScreenTest {

    @Test
    public void sharesThePictureOfARide() throws Exception {
        // The start time doubles as the ride's id: the points below carry it as rideid and the
        // detail page is opened with it as the local id, which is how the page finds both the ride
        // and its track.
        long start = 1765860000000L;
        RideData ride = new RideData();
        ride.startTime = start;
        ride.endTime = start + 600_000;
        ride.continueTime = 600_000;
        ride.distance = 3000;
        ride.isEnd = 1;
        ride.save();
        // Two points 0.01 degrees of latitude apart (31.20 and 31.21), at one and two minutes
        // after the start, fall inside the ride's ten minutes and give the page a track to draw.
        for (int i = 0; i < 2; i++) {
            LocationData point = new LocationData();
            point.rideid = start;
            point.lat = 31.20 + i * 0.01;
            point.lon = 121.44;
            point.time = start + (i + 1) * 60_000;
            point.save();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RidingDetailActivity.class)
                .putExtra(RidingDetailActivity.KEY_LOCAL_ID, start);
        RidingDetailActivity detail = Robolectric.buildActivity(RidingDetailActivity.class, intent).setup().get();
        // the ride's figures show and its track (in Shanghai) is drawn, the map framing it
        TextView km = detail.findViewById(R.id.riding_share_km);
        // The page loads asynchronously, so this idles until the km text is non-empty and the
        // camera target lies at or below latitude 32, where the track's points are.
        AppLauncher.idleWhile(() -> km.getText().length() == 0 || detail.getMap().getCameraPosition().target.latitude > 32);
        // Without a measured layout the views have no size; 1080 by 1920 gives them a screen's
        // size so the picture drawn from them has one too.
        layOut(detail.getWindow().getDecorView(), 1080, 1920);

        detail.findViewById(R.id.img_right).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(RidingShareActivity.class.getName(), share.getComponent().getClassName());
        // The detail page hands the picture over as a file path, and a non-empty file shows the
        // drawing was written before the share screen starts.
        String path = share.getStringExtra(RidingShareActivity.EXTRA_PATH);
        assertTrue(new File(path).length() > 0);

        RidingShareActivity page = Robolectric.buildActivity(RidingShareActivity.class, share).setup().get();
        assertNotNull(((ImageView) page.findViewById(R.id.iv_share_picture)).getDrawable());
        page.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream extra carries the picture.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
