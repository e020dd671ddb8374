/*
 * Opens the model page for good id 101 against the shared stub server and finds its sale tab,
 * which the pager builds next to the overview. It waits until the tab's list holds at least the
 * model header and one dealer, then lays the list out tall enough to inflate its rows. It reads
 * the header and the first dealer's name and subsidy text. Tapping the dealer's coupon button must
 * start SaleCouponsDetailActivity with goods 101, item 3001 and agency 501, which requires the
 * router to be initialised in setup.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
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
 * The model page's sale tab lists the dealers that subsidise the model in the city (server data),
 * and a dealer's coupon opens the coupon page ("/new-car/coupon-detail") for that dealer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscountMotorSubFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        // LitePal and the router are set up before each test alongside the application holder,
        // since the page stores local data and the coupon click is routed.
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        LitePal.initialize(app);
        // Without Router.init the coupon click's route could not be turned into the
        // SaleCouponsDetailActivity start that is asserted below.
        Router.init(new DefaultRootUriHandler(app));
    }

    @Test
    public void saleTabListsTheSubsidisingDealersAndOpensTheCoupon() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 activity = Robolectric.buildActivity(MotorDetailActivity2.class, intent).setup().get();
        // the pager builds the page next to the overview (the sale tab) at once
        DiscountMotorSubFragment page = null;
        // Unlike the other polls, this one sleeps before scanning, and it stops as soon as the
        // sale fragment is found.
        for (int i = 0; i < 100 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiscountMotorSubFragment) page = (DiscountMotorSubFragment) f;
            }
        }
        // The message shows which step failed if the tab never appears within 100 rounds.
        assertNotNull("the model page has a sale tab", page);

        RecyclerView list = page.getView().findViewById(R.id.recycle_view);
        // At least two items means the header plus one dealer.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A 20000-pixel exact height lets the list inflate rows as real children, so getChildAt(0)
        // and getChildAt(1) refer to the header and the first dealer.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // the model's header, then its dealer
        TextView model = list.getChildAt(0).findViewById(R.id.vh_brand_desc_name);
        assertEquals("本田 CB400F", model.getText().toString());
        View dealer = list.getChildAt(1);
        assertEquals("北京本田摩托车4S店", ((TextView) dealer.findViewById(R.id.vh_coupon_shop_name)).getText().toString());
        assertEquals("补贴1500元", ((TextView) dealer.findViewById(R.id.vh_coupon_shop_subsidy)).getText().toString());

        // The idle runs the routed start before the started intent is read from the activity's
        // shadow.
        dealer.findViewById(R.id.vh_coupon_shop_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SaleCouponsDetailActivity.class.getName(), started.getComponent().getClassName());
        // All three ids arrive as string extras: 101 for the model, and 3001 and 501 from the
        // dealer's row in the server data.
        assertEquals("101", started.getStringExtra(SaleCouponsDetailActivity.ROUTER_GOODS_ID));
        assertEquals("3001", started.getStringExtra(SaleCouponsDetailActivity.ROUTER_ITEM_ID));
        assertEquals("501", started.getStringExtra(SaleCouponsDetailActivity.ROUTER_AGENCY_ID));
    }
}
