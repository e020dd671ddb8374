/*
 * Exercises the month tab of the riding ranking's first page against the stub server. It looks up
 * the nested pages by the tags that FragmentPagerAdapter gives them ("android:switcher:" plus the
 * pager id and position). Clicking the month box must switch the inner pager to position 1 and
 * load that ranking. A rider's row there must open the profile with the rider's uid. A second test
 * checks that the month page still loads its ranking after the activity is recreated.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The riding ranking's "all riders" page (RideRankingListFragment): its month box shows the month
 * ranking (an RLFragment), and a rider's row there opens the rider's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideRankingListFragmentTest extends ServerScreenTest {

    @Test
    public void theMonthBoxShowsTheMonthRankingWhoseRowOpensTheRider() throws Exception {
        RideRankingPagerActivity activity = Robolectric.buildActivity(RideRankingPagerActivity.class).setup().get();
        // Position 0 of the outer pager is the "all riders" page; its fragment is found by the
        // adapter's tag, not by a reference from the activity.
        Fragment allRiders = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ride_rank_vp + ":0");
        allRiders.getView().findViewById(R.id.rank_cb_month).performClick();
        ViewPager periods = allRiders.getView().findViewById(R.id.ranking_list_vp);
        // Index 1 of the inner pager is the month ranking, and index 0 is the week ranking.
        assertEquals(1, periods.getCurrentItem());

        Fragment month = allRiders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ranking_list_vp + ":1");
        RecyclerView list = month.getView().findViewById(R.id.fg_ride_ranking_rv);
        // The list needs at least two items because the first row is not a server rider. Child 0
        // holds the user's own row, so the first listed rider is child 1.
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 2);
        // Child views exist only after layout; without this, getChildAt would return null.
        layOut(list, 1080, 1920);
        View rider = list.getChildAt(1);
        assertEquals("1280.0km", ((TextView) rider.findViewById(R.id.rank_item_tv_score)).getText().toString());

        rider.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserBio2Activity.class.getName(), opened.getComponent().getClassName());
        // The profile gets the rider's uid, 1, under this extra. The default of 0 would reveal a
        // missing extra.
        assertEquals(1, opened.getIntExtra("extra_int_uid", 0));
    }

    @Test
    public void theMonthPageStillShowsTheMonthRankingAfterTheScreenIsRebuilt() throws Exception {
        // the system rebuilds the screen and its pages from their saved state (e.g. on rotation)
        RideRankingPagerActivity activity = Robolectric.buildActivity(RideRankingPagerActivity.class).setup().recreate().get();
        Fragment allRiders = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ride_rank_vp + ":0");
        Fragment month = allRiders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.ranking_list_vp + ":1");
        RecyclerView list = month.getView().findViewById(R.id.fg_ride_ranking_rv);
        AppLauncher.idleWhile(() -> list.getAdapter().getItemCount() < 2);
        layOut(list, 1080, 1920);
        // Child 1 is again the first listed rider, as in the test above.
        assertEquals("1280.0km", ((TextView) list.getChildAt(1).findViewById(R.id.rank_item_tv_score)).getText().toString());
    }
}
