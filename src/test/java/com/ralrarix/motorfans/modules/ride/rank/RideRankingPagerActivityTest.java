/*
 * Checks that the riding ranking opens on the week ranking of the "all riders" page. It does not
 * extend ServerScreenTest, so it starts the shared stub server and sets up the application context
 * and LitePal itself. The nested page fragments are found by the FragmentPagerAdapter tags for
 * position 0 of each pager. Once the list has loaded, it is laid out and the two rider rows below
 * the user's own row are checked in order.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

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
 * The riding ranking (from the home tab's near-by page): the "all riders" page opens on the week
 * ranking: the signed-out user's own row on top, then the riders listed by the server, longest
 * distance first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideRankingPagerActivityTest {

    /**
     * Runs once for the class, before any test, because the activity fetches its ranking from this
     * server.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void showsTheWeekRankingOfAllRiders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both are set before the activity is built, since its setup can use the static
        // application reference and the LitePal database.
        ApplicationContext.application = app;
        LitePal.initialize(app);
        RideRankingPagerActivity activity = Robolectric.buildActivity(RideRankingPagerActivity.class).setup().get();

        Fragment allRiders = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ride_rank_vp + ":0");
        assertNotNull(allRiders);
        Fragment week = allRiders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ranking_list_vp + ":0");
        assertNotNull(week);
        RecyclerView list = week.getView().findViewById(R.id.fg_ride_ranking_rv);
        // Three items are the user's own row plus the two riders the server returns, so the test
        // waits for all of them.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 3);
        // Measuring and laying out at a fixed 1080×1920 size makes the RecyclerView create child
        // views; getChildAt returns null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Child 0 is the signed-out user's own row, so index 1 is the first server rider. Being
        // first means the longest distance, 320.5 km.
        View first = list.getChildAt(1);
        assertEquals("骑士一号", ((TextView) first.findViewById(R.id.rank_item_tv_name)).getText().toString());
        assertEquals("320.5km", ((TextView) first.findViewById(R.id.rank_item_tv_score)).getText().toString());
        View second = list.getChildAt(2);
        assertEquals("风之子", ((TextView) second.findViewById(R.id.rank_item_tv_name)).getText().toString());
    }
}
