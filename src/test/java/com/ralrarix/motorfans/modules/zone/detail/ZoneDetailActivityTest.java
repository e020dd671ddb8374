/*
 * Drives the zone page end to end under Robolectric against the stub server. It launches the page
 * through its companion launch helper from a bare host activity, takes the started intent, and
 * builds the zone page from it. It then waits for the title and list to fill, lays the list out so
 * its first card is bound, and checks that card's text. Last, it clicks the recommend entry and
 * checks which screen that starts. The steps run in this order because each one works on views the
 * step before filled.
 */
package com.ralrarix.motorfans.modules.zone.detail;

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
import com.ralrarix.motorfans.modules.zone.recommend.RecommendHistoryActivity;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A zone's page (opened the way the feeds and the model page open it, ZoneDetailActivity.launch)
 * shows the zone's name and its latest moments as feed cards; its entry opens the recommended moments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the class, before any test, so the page's requests reach the stub server.
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        // Set before each test and before any activity is built, so this static field holds this
        // run's Robolectric application.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheZoneAndItsMomentsAndOpensTheRecommended() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an intent from the host; the next line takes that intent off the
        // host's queue so the real page can be built from it.
        ZoneDetailActivity.Companion.launch(host, "301");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ZoneDetailActivity.class.getName(), intent.getComponent().getClassName());

        ZoneDetailActivity activity = Robolectric.buildActivity(ZoneDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.zone_detail_rv);
        TextView title = activity.findViewById(R.id.zone_detail_title);
        // The wait ends only when the list has at least one item and the title has the expected
        // text, so neither assertion below runs before its data is in.
        AppLauncher.idleWhile(() -> (list.getAdapter().getItemCount() < 1 || !"Rider 250 车友圈".contentEquals(title.getText())));
        assertEquals("Rider 250 车友圈", title.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());

        // Measuring and laying out at a fixed 1080 by 4000 gives the RecyclerView room to create
        // and bind its rows, which it does not do before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Idling the main looper runs any work posted during layout, so the holder at position 0
        // is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        // The card's text view is expected to hold the moment's title and body joined by a
        // newline.
        assertEquals("周末跑山\n周末去跑了一趟山路，风景不错。",
                ((TextView) card.findViewById(R.id.feed_moment_text_content)).getText().toString());

        // The click is checked only by the intent it starts; the recommended screen itself is
        // never built.
        activity.findViewById(R.id.zone_detail_recommend).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RecommendHistoryActivity.class.getName(), opened.getComponent().getClassName());
    }
}
