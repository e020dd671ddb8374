package com.ralrarix.motorfans.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's home tab: follow, zone, discovery and nearby pages under the tab strip; it opens on the
 * discovery page, which shows the recommended feed from the server, newest first; a tap on a
 * card's video opens the mini video list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentV2Test extends ServerScreenTest {

    @Test
    public void opensOnTheDiscoveryFeedFromTheServer() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);

        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("发现", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());

        RecyclerView feed = null;
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layOut(root, 1080, 1920);
            feed = root.findViewById(R.id.rlv_index_feed);
            if (feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 7
                    && feed.getChildAt(0).findViewById(R.id.banner_home) != null) break;
            Thread.sleep(50);
        }
        assertTrue("the feed holds the page's banner row and the server's six posts",
                feed != null && feed.getAdapter().getItemCount() >= 7 && feed.getChildAt(0).findViewById(R.id.banner_home) != null);
        // newest first: the first card under the banners is post 1006, a video moment
        assertTrue(shows(feed.getChildAt(1), "山路压弯，第一视角。"));
        assertTrue(shows(feed.getChildAt(1), "小林"));

        // a tap on its video opens the mini video list on it
        feed.getChildAt(1).findViewById(R.id.feed_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiniVideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1006", started.getStringExtra("extra_str_essay_id"));
    }
}
