/*
 * Adds the zone index fragment to a bare FragmentActivity and waits until it has loaded moments
 * from the stub server. It checks the loaded list and page counter first. Only then does it lay
 * the list out to read the first row's author and text.
 */
package com.ralrarix.motorfans.modules.zone.index;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The zone page of the home tab: once seen, it lists the moments recommended in all zones from the
 * server, newest first, with their author and text, and asks for the next page afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneIndexFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void listsTheRecommendedMoments() throws Exception {
        // Set inside the test, before the activity and fragment are built.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZoneIndexFragment fragment = ZoneIndexFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists and its loading has
        // started before the wait below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        AppLauncher.idleWhile(() -> fragment.getMoments().isEmpty());
        assertEquals(2, fragment.getMoments().size());
        // The first moment must be the one with id 9002.
        assertEquals(9002, fragment.getMoments().get(0).id);
        // A page index of 2 after the first load means the next request would ask for page 2.
        assertEquals(2, fragment.getPageIndex());

        RecyclerView list = activity.findViewById(R.id.zone_index_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt(0) returns the top row only because the list was laid out just above; an
        // unlaid list has no children.
        View first = list.getChildAt(0);
        assertEquals("风之子", ((TextView) first.findViewById(R.id.zone_moment_name)).getText().toString());
        assertEquals("终于提车了，求推荐头盔。", ((TextView) first.findViewById(R.id.zone_moment_content)).getText().toString());
    }
}
