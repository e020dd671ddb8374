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
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.zenderen.android.util.ApplicationContext;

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
 * The main screen's home tab: follow, zone, discovery and nearby pages under the tab strip; it opens on the
 * discovery page, which shows the recommended feed from the server, newest first; a tap on a
 * card's video opens the mini video list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentV2Test {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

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
            layout(root);
            feed = root.findViewById(R.id.rlv_index_feed);
            if (feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 6) break;
            Thread.sleep(50);
        }
        assertTrue("the feed holds the server's six posts", feed != null && feed.getAdapter().getItemCount() >= 6);
        // newest first: the first card is post 1006, a video moment
        assertTrue(shows(feed.getChildAt(0), "山路压弯，第一视角。"));
        assertTrue(shows(feed.getChildAt(0), "小林"));

        // a tap on its video opens the mini video list on it
        feed.getChildAt(0).findViewById(R.id.feed_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiniVideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1006", started.getStringExtra("extra_str_essay_id"));
    }
}
