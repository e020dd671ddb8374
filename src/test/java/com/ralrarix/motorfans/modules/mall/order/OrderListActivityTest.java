/*
 * Signs user 1001 in by setting the static uid, then opens the order list. It checks the five tabs
 * and the "all" page's list of three orders. The @After method sets uid back to 0, so later tests
 * start signed out.
 */
package com.ralrarix.motorfans.modules.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The shop's order list (route /mall/order): five tabs (all, to be settled, settled, void, under
 * complaint); the "all" tab lists the signed-in user's orders from the server, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderListActivityTest {

    @BeforeClass
    public static void startServer() {
        // The order list loads the user's orders from this shared server. Starting it once per
        // class lets every test use it.
        StubServer.startShared();
    }

    @After
    public void signOut() {
        // uid is a static field shared by every test in the run, so it is reset here after each
        // test.
        IUserInfoHolder.userInfo.uid = 0;
    }

    @Test
    public void allTabListsTheUsersOrders() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Index 1 is the second tab; its title must be 待结算.
        assertEquals("待结算", pager.getAdapter().getPageTitle(1).toString());

        // The first fragment the manager holds is taken to be the "all" tab's page. requireView
        // throws if that fragment's view has not been created.
        View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView list = page.findViewById(R.id.rv_mall_orders);
        // Waits until the server's orders reach the adapter, meaning at least one item is present.
        AppLauncher.idleWhile(() -> (list.getAdapter().getItemCount() == 0));
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measure and layout create the child rows, so getChildAt(0) below is not null.
        list.layout(0, 0, 1080, 1920);
        TextView firstName = list.getChildAt(0).findViewById(R.id.tv_mall_order_goods_name);
        TextView firstStatus = list.getChildAt(0).findViewById(R.id.tv_mall_order_status);
        // Child 0 must be the newest order, so its name and status are the ones checked.
        assertEquals("Rider full-face helmet", firstName.getText().toString());
        assertEquals("待结算", firstStatus.getText().toString());
        // With orders present, the empty-state text must not be visible. The != VISIBLE check
        // accepts both GONE and INVISIBLE.
        assertTrue(page.findViewById(R.id.tv_mall_orders_empty).getVisibility() != View.VISIBLE);
    }
}
