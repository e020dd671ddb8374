/*
 * Drives the ride-records screen under Robolectric. A finished ride is saved to the local LitePal
 * database for user 1002, the route is resolved from a bare host activity, and TracesActivity is
 * built from the intent that was captured. The list is then forced into a layout so its rows can
 * be read by adapter position, and a tap on one row is checked by the intent it starts. The
 * signed-in uid is static state that the @Before and @After methods set and clear around each
 * test.
 */
package com.ralrarix.motorfans.modules.ride.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.map.RidingDetailActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The rider's riding records open through the route the publish screen's ranking tip asks for
 * ("/ride/mine"): the totals, the ended ride still on the phone and the uploaded rides (newest first);
 * an uploaded ride opens its detail by its trace id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TracesActivityTest {

    @BeforeClass
    public static void startServer() {
        // Started once, before any test of the class.
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // The static application reference is filled before any activity is built.
        ApplicationContext.application = app;
        // The ride saved in the test goes into LitePal's database, which has to be initialized
        // with the context first.
        LitePal.initialize(app);
        // Without a root handler, DefaultUriRequest could not resolve "/ride/mine" to an activity.
        Router.init(new DefaultRootUriHandler(app));
        // The saved ride carries the same uid, 1002, so it belongs to the signed-in rider.
        IUserInfoHolder.userInfo.uid = 1002;
    }

    @After
    public void signOut() {
        // Clears the static uid so it does not carry over into later tests.
        IUserInfoHolder.userInfo.uid = 0;
    }

    @Test
    public void opensByTheRouteAndListsTheRides() throws InterruptedException {
        RideData kept = new RideData();
        kept.startTime = 1765440000000L;
        kept.isEnd = 1;
        kept.uid = 1002;
        // 5200 shows as "5.20 km" (5200 / 1000, two decimals), and 30 * 60 * 1000 = 1,800,000 ms
        // shows as "00:30:00", as asserted below.
        kept.distance = 5200;
        kept.continueTime = 30 * 60 * 1000;
        kept.save();

        // A plain activity hosts the request, so the started intent is captured from its shadow
        // instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DefaultUriRequest(host, "/ride/mine").start();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TracesActivity.class.getName(), intent.getComponent().getClassName());

        TracesActivity activity = Robolectric.buildActivity(TracesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.trace_record_rv);
        // At least six items are needed because positions 0 to 5 are read below.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 6);
        // Exact 1080 by 4000 specs give room to bind all six rows; a row left unbound has no view
        // holder, and text() would fail on it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();

        // Position 0 is the totals, 2 the locally saved ride, and 4 and 5 the uploaded rides.
        assertEquals("50.35km", text(list, 0, R.id.trace_info_distance));
        assertEquals("5.20 km", text(list, 2, R.id.trace_record_distance));
        assertEquals("00:30:00", text(list, 2, R.id.trace_record_duration));
        assertEquals("12.08 km", text(list, 4, R.id.trace_record_distance));
        assertEquals("36.45 km", text(list, 5, R.id.trace_record_distance));

        list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.trace_record_content).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RidingDetailActivity.class.getName(), opened.getComponent().getClassName());
        // 702 is the trace id of row 4, passed under KEY_NET_ID; the default 0 would mean the
        // extra was missing.
        assertEquals(702, opened.getIntExtra(RidingDetailActivity.KEY_NET_ID, 0));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
