/*
 * Opens MotorAgencyListActivity the way a caller would. The static starter runs on a plain
 * activity, and the intent it records is read from that activity's shadow and used to build the
 * page. The first test polls the main looper until a dealer of the given city shows, then checks
 * the city label and that a dealer of another city does not show. The second test checks that the
 * category control opens a popup window.
 */
package com.ralrarix.motorfans.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The nearby page's dealers: the dealers of the user's city from the server, not another city's. */
@RunWith(RobolectricTestRunner.class)
public class MotorAgencyListActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /**
     * Searches the view tree depth-first for a TextView containing the text. A match counts only
     * if isShown is true, meaning the view and all its ancestors are visible and it is attached to
     * a window.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheCitysDealers() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric this starts nothing: the intent is recorded on the caller's shadow and
        // picked up on the next line.
        MotorAgencyListActivity.actionStartMainWithLocationInfo(caller, "北京市", "北京市", new LatLng(39.92, 116.46));
        Intent open = shadowOf(caller).getNextStartedActivity();
        MotorAgencyListActivity page = Robolectric.buildActivity(MotorAgencyListActivity.class, open).setup().get();

        View root = page.findViewById(android.R.id.content);
        // Runs up to 200 rounds of a 25 ms sleep and a main-looper idle, giving the server's
        // dealer list time to arrive and be bound. The loop stops as soon as the dealer shows, and
        // the asserts below report a timeout.
        for (int i = 0; i < 200 && !shows(root, "北京本田摩托车4S店"); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("北京市", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(shows(root, "北京本田摩托车4S店"));
        // A dealer name from another city must not show, which separates the city's dealers from a
        // full list.
        assertFalse(shows(root, "川崎上海直营店"));
    }

    @Test
    public void theCategoryOpensTheKindsOfPlace() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MotorAgencyListActivity.actionStartMainWithLocationInfo(caller, "北京市", "北京市", new LatLng(39.92, 116.46));
        MotorAgencyListActivity page = Robolectric.buildActivity(MotorAgencyListActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        page.findViewById(R.id.tv_category).performClick();
        // The popup is found through the application shadow's latest popup window; if it is null
        // or not showing, the test fails.
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(kinds != null && kinds.isShowing());
    }
}
