/*
 * Drives the car tab's ranking pages inside a bare FragmentActivity under Robolectric and checks
 * the rows and tabs built from the server's answers. openRanking creates the activity, adds
 * HomeMotorBarnFragment, taps the ranking's title and then waits until a child HotMotorFragment of
 * the requested page type has a view. listOf then waits inside that page until the
 * MotorRankListFragment with the given tab title has laid-out rows. The fields screen, carTab and
 * root are set by openRanking and read by listOf and the rebuild test, so openRanking must run
 * first in each test.
 */
package com.ralrarix.motorfans.modules.carbarn.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.HomeMotorBarnFragment;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The car tab's rankings: each ranking page (HotMotorFragment) has a tab per motor type or origin,
 * and each tab's list (MotorRankListFragment) shows that type's ranking from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotMotorFragmentTest extends ServerScreenTest {

    /**
     * Kept so the rebuild test can recreate the same activity; carTab and root are replaced after
     * that recreation because the old views belong to the destroyed activity.
     */
    private ActivityController<FragmentActivity> screen;
    private HomeMotorBarnFragment carTab;
    private View root;

    /** The car tab of the main screen with its ranking titled [ranking] chosen. */
    private HotMotorFragment openRanking(String ranking, int pageTypes) throws InterruptedException {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        carTab = new HomeMotorBarnFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, carTab).commitNow();
        root = activity.findViewById(android.R.id.content);
        // Measures and places the views at 1080 by 1920 so they have sizes and lists can create
        // their rows before the ranking title is searched for and tapped.
        layOut(root, 1080, 1920);
        tap(find(root, ranking));
        // A one-element array because the lambda can only capture effectively final locals; if
        // several fragments match, it keeps the last one seen.
        HotMotorFragment[] page = new HotMotorFragment[1];
        AppLauncher.idleWhile(() -> {
            for (Fragment f : carTab.getChildFragmentManager().getFragments()) {
                if (f instanceof HotMotorFragment && ((HotMotorFragment) f).getPageTypes() == pageTypes) {
                    page[0] = (HotMotorFragment) f;
                }
            }
            // True means keep waiting: either no page of that type exists yet or its view has not
            // been created.
            return page[0] == null || page[0].getView() == null;
        });
        // Fails the test if waiting ended without a matching page.
        assertNotNull(page[0]);
        return page[0];
    }

    /** The list of the ranking's tab titled [title], once it shows rows. */
    private RecyclerView listOf(HotMotorFragment page, String title) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        AppLauncher.idleWhile(() -> {
            // Lays out again on every pass because a RecyclerView creates child rows only during
            // layout, and the server's data can arrive between passes.
            layOut(root, 1080, 1920);
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof MotorRankListFragment && title.equals(((MotorRankListFragment) f).getTitle())
                        && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // getChildCount counts laid-out rows, so zero means the tab's data has not been bound
            // yet.
            return list[0] == null || list[0].getChildCount() == 0;
        });
        assertNotNull(list[0]);
        return list[0];
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop assumes some ancestor has a click listener; the clicked view is that ancestor,
        // not the text view that was found.
        view.performClick();
    }

    /**
     * getChildAt indexes the laid-out children, so position 0 is the top visible row, which
     * matches adapter position 0 only while the list is scrolled to the top.
     */
    private static String nameOfRow(RecyclerView list, int position) {
        return ((android.widget.TextView) list.getChildAt(position).findViewById(R.id.vh_rank_viewed_name))
                .getText().toString();
    }

    @Test
    public void scoreRankingHasATabPerMotorType() throws InterruptedException {
        // PAGE_DAY identifies the score ranking's page among the car tab's child fragments.
        HotMotorFragment page = openRanking("口碑榜", HomeMotorBarnFragment.PAGE_DAY);
        assertTrue(showsExactly(page.requireView(), "每天更新榜单（昨日榜单）"));
        // all types: the best scored model first
        assertEquals("春风 450SR", nameOfRow(listOf(page, "全部"), 0));

        TabLayout tabs = page.requireView().findViewById(R.id.hot_motors_tabs);
        assertEquals("街车", String.valueOf(tabs.getTabAt(1).getText()));
        // Selecting the tab creates or shows that tab's list; listOf then waits for its rows to
        // load.
        tabs.getTabAt(1).select();
        RecyclerView streetBikes = listOf(page, "街车");
        assertEquals("本田 CB400F", nameOfRow(streetBikes, 0));
        // The adapter's count covers every street-bike entry, not only the laid-out rows.
        assertEquals(2, streetBikes.getAdapter().getItemCount());
    }

    @Test
    public void rankingStillListsAfterTheScreenIsRebuilt() throws InterruptedException {
        // Waits for the first list to show rows so the page has loaded data before the screen is
        // rebuilt.
        listOf(openRanking("口碑榜", HomeMotorBarnFragment.PAGE_DAY), "全部");
        // the system rebuilds the screen and its pages from their saved state (e.g. on rotation)
        FragmentActivity activity = screen.recreate().get();
        // After recreation the fragment manager restores the car tab itself, so it is looked up by
        // container id rather than added again.
        carTab = (HomeMotorBarnFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        root = activity.findViewById(android.R.id.content);
        layOut(root, 1080, 1920);
        // The same wait as in openRanking, without tapping, because the restored car tab brings
        // back the chosen ranking page.
        HotMotorFragment[] page = new HotMotorFragment[1];
        AppLauncher.idleWhile(() -> {
            for (Fragment f : carTab.getChildFragmentManager().getFragments()) {
                if (f instanceof HotMotorFragment && ((HotMotorFragment) f).getPageTypes() == HomeMotorBarnFragment.PAGE_DAY) {
                    page[0] = (HotMotorFragment) f;
                }
            }
            return page[0] == null || page[0].getView() == null;
        });
        assertTrue(showsExactly(page[0].requireView(), "每天更新榜单（昨日榜单）"));
        assertEquals("春风 450SR", nameOfRow(listOf(page[0], "全部"), 0));
    }

    @Test
    public void brandRankingListsAnOriginsBrandsAndOpensOne() throws InterruptedException {
        // PAGE_ORIGIN identifies the brand ranking, whose tabs are origins rather than motor
        // types.
        HotMotorFragment page = openRanking("品牌榜", HomeMotorBarnFragment.PAGE_ORIGIN);
        RecyclerView imported = listOf(page, "进口");
        assertTrue(shows(imported, "杜卡迪"));
        // The imported tab must list only that origin's brands, so a brand expected under another
        // origin must not appear.
        assertTrue(!shows(imported, "本田"));

        tap(find(imported, "川崎"));
        // Robolectric records the started intent instead of opening the screen, so the test reads
        // it back.
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default 0 makes a missing brand id fail the check instead of passing.
        assertEquals(12, opened.getIntExtra(BrandDetailActivity.EXTRA_BRAND_ID, 0));
    }
}
