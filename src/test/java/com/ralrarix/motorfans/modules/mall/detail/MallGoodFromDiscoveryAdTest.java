/*
 * Writes an ad-slot config for page 85 through AdConfigDaoImpl, the way the splash stores it, then
 * hosts the discovery feed fragment in a bare activity and lays it out until an ad banner appears.
 * It clicks each page the banner's ViewPager has attached, drains all started intents after each
 * click, and keeps the first one aimed at the good detail activity, which must carry good id 101.
 * layout and find are local helpers: a fixed 1080×1920 measure and layout, and a depth-first
 * search for the first view of a class.
 */
package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.business.ad.AdConfigDaoImpl;
import com.ralrarix.motorfans.business.bean.ClientPageVO;
import com.ralrarix.motorfans.modules.index.feed.discovery.FeedDiscoveryFragment;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The home tab's discovery feed shows the page's ad banner (page 85, second row); the shop's
 * advert in it opens the good's detail (/mall/detail with the good's id).
 */
@RunWith(RobolectricTestRunner.class)
public class MallGoodFromDiscoveryAdTest {

    @BeforeClass
    public static void startServer() {
        // Not a ServerScreenTest, so the shared server is started once here.
        StubServer.startShared();
    }

    @Test
    public void theShopAdvertOfTheDiscoveryFeedOpensTheGood() throws InterruptedException {
        // the ad slots of the pages, as the splash's ad config answer stores them
        ClientPageVO slot = new ClientPageVO();
        // The slot goes under key 85 below with position 2 and refreshCount "1", a string field.
        slot.position = 2;
        slot.refreshCount = "1";
        Map<String, List<ClientPageVO>> config = new HashMap<>();
        config.put("85", Collections.singletonList(slot));
        // Stored before the fragment is created, so the feed finds the slot when it first loads.
        new AdConfigDaoImpl().updateAll(config);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FeedDiscoveryFragment.newInstance()).commitNow();
        RecyclerView list = activity.findViewById(R.id.rlv_index_feed);
        // A one-element array lets the lambda hand back the banner, since a lambda can only
        // capture effectively final locals.
        Banner[] banner = new Banner[1];
        AppLauncher.idleWhile(() -> {
            // Each round measures and lays out at 1080×1920 so newly loaded rows, the ad row among
            // them, get bound.
            layout(list);
            banner[0] = list.findViewById(R.id.banner); // the ad row's, not the page's banner row above it
            return banner[0] == null;
        });
        assertNotNull(banner[0]);

        // The banner's pages are children of an inner ViewPager; find returns the first one in
        // depth-first order.
        ViewPager pager = find(banner[0], ViewPager.class);
        Intent opened = null;
        // Tries each attached page in turn; the loop guard stops once an intent for the good has
        // been found.
        for (int i = 0; i < pager.getChildCount() && opened == null; i++) {
            pager.getChildAt(i).performClick();
            // Drains every started intent after each click so none left over from one click is
            // read after the next.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                 next = shadowOf(activity).getNextStartedActivity()) {
                // Intents with no component, such as implicit ones for links, are skipped.
                if (next.getComponent() != null
                        && MallGoodDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened = next;
                }
            }
        }
        assertNotNull(opened);
        // The good id travels as a String under KEY_GOOD_ID.
        assertEquals("101", opened.getStringExtra(MallGoodDetailActivity.KEY_GOOD_ID));
    }

    private static void layout(View view) {
        // EXACTLY specs force the size whatever the view asks for, like a 1080×1920 screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked first, so a match is returned before its children are
        // searched.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Reached when no view in this subtree has the type; a null here ends the parent's search
        // of this branch.
        return null;
    }
}
