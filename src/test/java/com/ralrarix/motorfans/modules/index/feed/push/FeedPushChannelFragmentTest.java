/*
 * Hosts the home fragment in a bare FragmentActivity under Robolectric and drives its discovery
 * feed with the server's pages. It waits for the first page, taps a post and reads the started
 * activity's intent, scrolls until a later page's row shows, then fires the refresh listener and
 * waits for the item count to fall back. The steps share the feed view and the first page's count,
 * so they must run in this order. The two helpers stand in for touch: tap climbs to a clickable
 * ancestor, and pullDown calls the refresh listener itself.
 */
package com.ralrarix.motorfans.modules.index.feed.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The home tab's discovery page (FeedPushChannelFragment): a post's row opens the post; scrolling to
 * the end loads the server's next page; pulling down loads the first page again in place of both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedPushChannelFragmentTest extends ServerScreenTest {

    /** Taps the view as a finger would: the nearest view that takes clicks gets it. */
    private static void tap(View view) {
        // A row's text view usually has no listener of its own, so this walks up parents until one
        // has one; if none does, the walk ends in an exception when it passes the top of the tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main looper's queued tasks so work the click posted, such as starting the
        // activity, is done before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down far enough to refresh (the listener that the gesture ends in). */
    private static void pullDown(SwipeRefreshLayout ptr) throws ReflectiveOperationException {
        // The library gives no getter for the listener, so reflection reads the private field; if
        // a library update renames it, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(ptr)).onRefresh();
    }

    @Test
    public void aRowOpensItsPostAndTheListPagesAndRefreshes() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        // Each round lays the tree out at phone size so the RecyclerView binds rows; the lambda
        // returns true until the first page's post title is on screen.
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return !shows(root, "春季摩旅路线推荐");
        });
        RecyclerView feed = root.findViewById(R.id.rlv_index_feed);
        // Kept so the refresh can be checked to bring back exactly the first page.
        int firstPage = feed.getAdapter().getItemCount();

        tap(find(feed, "春季摩旅路线推荐"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), opened.getComponent().getClassName());
        // The post's id travels as the int extra extra_int_id; 1005 is the id this post has in the
        // server's data.
        assertEquals(1005, opened.getIntExtra("extra_int_id", 0));

        AppLauncher.idleWhile(() -> {
            // Scrolling far past the end reaches the last row, which asks for the next page;
            // repeating it each round keeps hitting the end as rows arrive, until a row from a
            // later page shows.
            feed.scrollBy(0, 100_000);
            layOut(root, 1080, 1920);
            return !shows(feed, "通勤日记 15");
        });
        assertTrue(shows(feed, "通勤日记 15"));
        assertTrue(feed.getAdapter().getItemCount() > firstPage);

        feed.scrollToPosition(0);
        // The list's direct parent must be the SwipeRefreshLayout, or this cast throws.
        pullDown((SwipeRefreshLayout) feed.getParent());
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            // True until the count equals the first page's again, so the refresh must replace the
            // loaded rows, not add to them.
            return feed.getAdapter().getItemCount() != firstPage;
        });
        assertEquals(firstPage, feed.getAdapter().getItemCount());
        assertTrue(shows(feed, "山路压弯，第一视角。"));
    }
}
