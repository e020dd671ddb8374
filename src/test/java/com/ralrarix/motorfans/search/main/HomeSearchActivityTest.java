package com.ralrarix.motorfans.search.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The home search screen: a searched word goes on top of the history once (a word searched again
 * moves up), blank words are not kept, the history survives the screen, and its delete button
 * removes a word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSearchActivityTest {

    @Test
    public void searchesAreKeptAsHistory() {
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        activity.search("  ");
        activity.search("cafe racer");
        activity.search("scooter");
        activity.search("cafe racer");
        assertEquals(Arrays.asList("cafe racer", "scooter"), activity.getHistory());

        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("cafe racer", "scooter"), again.getHistory());

        RecyclerView list = again.vRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(com.ralrarix.motorfans.R.id.id_del).performClick();
        assertEquals(Arrays.asList("scooter"), again.getHistory());
        assertEquals(Arrays.asList("scooter"), HomeSearchActivity.readHistory(again));
    }
}
