/*
 * Two flows into the store page, both against the stub server of ServerScreenTest. One searches a
 * keyword, switches to the store tab, clicks the store's row and builds the store page from the
 * intent the search started; the other opens the page through its newInstance helper and drives
 * the banner's ViewPager with a hand-made swipe. In both, AppLauncher.idleWhile waits for the
 * server's answer before anything is asserted.
 */
package com.ralrarix.motorfans.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.search.SearchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A store found in the search's store tab opens its store page, which shows the store's name and a
 * tab for each brand it sells.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest extends ServerScreenTest {

    @Test
    public void opensTheStoreFoundInTheSearch() throws Exception {
        Intent search = new Intent().putExtra(SearchMainActivity.EXTRA_KEYWORD, "本田");
        SearchMainActivity results = Robolectric.buildActivity(SearchMainActivity.class, search).setup().get();
        View list = results.getWindow().getDecorView();
        // The tab is found by its label in the tab strip; clicking it loads the store results into
        // the decor view searched below.
        find(results.findViewById(R.id.fg_post_collection_pager_tab_layout), "商家").performClick();
        AppLauncher.idleWhile(() -> find(list, "北京本田摩托车4S店") == null);
        // The match is the text view itself; the click listener sits on one of its ancestors, so
        // the loop climbs parents until it reaches the view that has one.
        View row = find(list, "北京本田摩托车4S店");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), open.getComponent().getClassName());

        StoreDetailActivity page = Robolectric.buildActivity(StoreDetailActivity.class, open).setup().get();
        View root = page.getWindow().getDecorView();
        // The tabs turn visible once the store's data has arrived; the extra idle then runs
        // whatever is still queued on the main looper before the texts are checked.
        AppLauncher.idleWhile(() -> page.findViewById(R.id.tabs).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsExactly(root, "北京本田摩托车4S店"));
        MPagerSlidingTabStrip tabs = page.findViewById(R.id.tabs);
        assertTrue(showsExactly(tabs, "本田"));
    }

    @Test
    public void theActivityBannerTurnsOnAfterTheUserSwipedIt() throws Exception {
        // A plain activity serves only as the caller of newInstance, so the intent it starts can
        // be read back and used to build the page.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        StoreDetailActivity.newInstance(opener, "501");
        StoreDetailActivity page = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        AppLauncher.idleWhile(() -> page.mBanner.getVisibility() != View.VISIBLE);
        ViewPager pager = (ViewPager) page.mBanner.getChildAt(0);
        // The pager needs a size for touches to turn into a page change; 600 by 300 puts the
        // touches below inside it.
        layOut(pager, 600, 300);
        long down = SystemClock.uptimeMillis();
        // Down at x 400, moves leftward in steps of 50 from 350 to 150 at 50 to 250 ms after down,
        // and up at 150 at 300 ms: a 250-pixel drag to the left at y 150.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 150, 0));
        for (int x = 350; x >= 150; x -= 50) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 400 - x, MotionEvent.ACTION_MOVE, x, 150, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 150, 150, 0));
        // The page reached by the swipe is the baseline; after 3.5 s of looper time the banner
        // must have moved on by exactly one page by itself.
        int swiped = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(swiped + 1, pager.getCurrentItem());
    }
}
