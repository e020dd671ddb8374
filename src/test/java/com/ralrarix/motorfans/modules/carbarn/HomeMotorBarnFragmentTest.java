/*
 * Hosts HomeMotorBarnFragment in a bare FragmentActivity and polls until its recyclerView has
 * attached rows from the server. It then checks the first row's model name, clicks that row and
 * checks that MotorDetailActivity2 was started with goods id "106" in EXTRA_GOOD_ID. The class
 * runs on a plain Application and extends ServerScreenTest.
 */
package com.ralrarix.motorfans.modules.carbarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's car tab: the week's popular ranking shows the server's models on sale, most
 * viewed first, and a model opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeMotorBarnFragmentTest extends ServerScreenTest {

    /**
     * Measures and lays out the view at exactly 1080 by 1920 pixels. This layout pass makes the
     * RecyclerView attach child views, which getChildCount and getChildAt then see.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void popularRankingShowsModelsAndOpensTheirDetail() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the polling loop
        // starts.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeMotorBarnFragment()).commitNow();
        View root = activity.findViewById(android.R.id.content);

        RecyclerView list = null;
        // Each pass idles the main looper, lays out the root again and looks the list up afresh,
        // since rows appear only once the server's data has arrived. The loop stops when more than
        // one child is attached, or after 100 passes with a 50 ms sleep each, about 5 seconds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(root);
            list = root.findViewById(R.id.recyclerView);
            if (list != null && list.getChildCount() > 1) break;
            Thread.sleep(50);
        }
        assertTrue(list != null && list.getChildCount() > 1);
        View first = list.getChildAt(0);
        // The first attached child is the top of the ranking, which is the model with the most
        // views.
        assertEquals("春风 450SR", ((TextView) first.findViewById(R.id.vh_rank_viewed_name)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MotorDetailActivity2.class.getName(), opened.getComponent().getClassName());
        // The goods id is passed to the detail screen as a string extra, not a number.
        assertEquals("106", opened.getStringExtra(MotorDetailActivity2.EXTRA_GOOD_ID));
    }
}
