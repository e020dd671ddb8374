/*
 * Opens NewMotorSaleStubActivity against the shared server through ServerScreenTest and checks it
 * in layers: the main recycler's four sections, the first pager page's sale list, and the end
 * drawer with its filter grid and section titles. Both tests open the drawer by clicking the
 * fourth child of the page's filter bar. They then step the looper in 50 ms slices while calling
 * computeScroll, since the drawer's slide only advances as time passes. The first test filters by
 * a motor type and waits for the result toast. The second scrolls the grid and checks that the
 * matching title is selected.
 */
package com.ralrarix.motorfans.modules.newcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The new-motor sale page ("/new-car/home") shows its shortcuts, the recommended brands and the
 * two recommended-car cards from the server, then its sale lists; the filter drawer narrows the
 * list in front to a motor type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMotorSaleStubActivityTest extends ServerScreenTest {

    @Test
    public void showsTheSectionsFromTheServer() throws InterruptedException {
        NewMotorSaleStubActivity activity = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.nc_new_motor_sale_rv);
        // Polls up to 100 times, about five seconds, until the adapter exists and holds at least
        // four items; the exact count is asserted after the loop.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // shortcuts, brands, the subsidised card and the fixed-price card
        assertEquals(4, list.getAdapter().getItemCount());
        // A 20000-pixel height lays out all four sections at once, so getChildAt(1) and
        // getChildAt(2) line up with adapter positions 1 and 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        TextView firstBrand = list.getChildAt(1).findViewById(R.id.vh_brand_list_name);
        assertEquals("本田", firstBrand.getText().toString());
        TextView firstGood = list.getChildAt(2).findViewById(R.id.nc_recommend_good_name);
        // Only checks that the first recommended good's name contains the coupon character, not
        // the whole name.
        assertTrue(firstGood.getText().toString().contains("券"));

        // The first sale tab lists the dealers' subsidised cars ("2").
        ViewPager pager = activity.findViewById(R.id.nc_new_motor_sale_pager);
        // The ViewPager's child 0 is taken as the first tab's page; pages become children only
        // after the pager creates them.
        View page = pager.getChildAt(0);
        RecyclerView saleList = page.findViewById(R.id.vNcSubFragment);
        AppLauncher.idleWhile(() -> {
            layOut(saleList, 1080, 6000);
            // Waits for E200P before checking CB400F, so both rows come from the same loaded list.
            return !shows(saleList, "E200P");
        });
        assertTrue(shows(saleList, "CB400F"));

        // The filter bar's fourth tab opens the drawer; choosing 街车 and confirming narrows the list.
        ViewGroup filterBar = page.findViewById(R.id.vNcSubFilter);
        filterBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = activity.findViewById(R.id.nc_new_motor_sale_drawer);
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(Gravity.END); i++) { // the drawer slides in frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll advances the drawer's settle animation by the time just idled; without
            // it the open check in the loop condition would not change.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        RecyclerView drawerGrid = activity.findViewById(R.id.nc_new_motor_sale_drawer_rv);
        // The grid is laid out so its cells exist before the text search.
        layOut(drawerGrid, 800, 6000);
        ((View) find(drawerGrid, "街车").getParent()).performClick();
        activity.findViewById(R.id.nc_new_motor_sale_drawer_confirm).performClick();
        // String.valueOf turns a missing toast's null into text, so contains never throws while
        // the wait for the "1款" result is running.
        AppLauncher.idleWhile(() -> !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("1款"));
        assertEquals("根据你的需求为你匹配到1款车型", ShadowToast.getTextOfLatestToast());
        layOut(saleList, 1080, 6000);
        // The sale list is laid out again before this check, so the rebuilt rows are the ones
        // searched.
        assertTrue(showsExactly(saleList, "街车"));
    }

    @Test
    public void drawerIndexMarksTheSectionScrolledTo() throws InterruptedException {
        NewMotorSaleStubActivity activity = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.nc_new_motor_sale_pager);
        // Waits for the pager to create its first page before reaching into it for the filter bar.
        AppLauncher.idleWhile(() -> pager.getChildCount() == 0);
        ((ViewGroup) pager.getChildAt(0).findViewById(R.id.vNcSubFilter)).getChildAt(3).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.nc_new_motor_sale_drawer);
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(Gravity.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        // With the brands loaded, scroll the grid so that the vehicle types' first row is on top.
        RecyclerView drawerGrid = activity.findViewById(R.id.nc_new_motor_sale_drawer_rv);
        AppLauncher.idleWhile(() -> {
            layOut(drawerGrid, 800, 6000);
            // Polls until the brand heading text is present in the grid.
            return !showsExactly(drawerGrid, "品牌");
        });
        View type = (View) findExactly(drawerGrid, "跑车").getParent();
        ((GridLayoutManager) drawerGrid.getLayoutManager())
                .scrollToPositionWithOffset(drawerGrid.getChildAdapterPosition(type), 0);
        // Laying out again applies the pending scroll, and the 300-pixel height keeps the window
        // small around the rows now at the top.
        layOut(drawerGrid, 800, 300);
        RecyclerView titles = activity.findViewById(R.id.nc_new_motor_sale_drawer_titles);
        layOut(titles, 200, 2000);
        // isSelected on the title marks the index entry for the section at the top of the grid.
        assertTrue(findExactly(titles, "车辆类型").isSelected());
    }
}
