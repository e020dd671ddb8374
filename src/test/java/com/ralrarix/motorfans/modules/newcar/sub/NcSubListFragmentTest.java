/*
 * Opens NewMotorSaleStubActivity, waits for its pager's first page, and polls that page's sale
 * list with ServerScreenTest's layOut until the E200P subsidy coupon row shows. It then climbs
 * from that text to the first ancestor with a click listener and clicks it. Finally it checks that
 * the started intent targets SaleCouponsDetailActivity and carries the offer's goods and item ids.
 */
package com.ralrarix.motorfans.modules.newcar.sub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity;
import com.ralrarix.motorfans.modules.newcar.NewMotorSaleStubActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The new-motor sale page's subsidised list (NcSubListFragment, tab "2") opens an offer's coupon
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NcSubListFragmentTest extends ServerScreenTest {

    @Test
    public void subsidisedOfferOpensItsCouponPage() throws InterruptedException {
        // The plain Application does not set up the router, so it is initialised here, before the
        // activity is built.
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        NewMotorSaleStubActivity activity = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        // The pager has no child until its first page is created, so this waits before child 0 is
        // read.
        AppLauncher.idleWhile(() -> ((ViewPager) activity.findViewById(R.id.nc_new_motor_sale_pager)).getChildCount() == 0);
        RecyclerView list = ((ViewPager) activity.findViewById(R.id.nc_new_motor_sale_pager)).getChildAt(0)
                .findViewById(R.id.vNcSubFragment);
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 6000);
            return find(list, "E200P 到店补贴券") == null;
        });
        View row = find(list, "E200P 到店补贴券");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleCouponsDetailActivity.class.getName(), coupon.getComponent().getClassName());
        // Goods 105 and item 3003 are this offer's ids; compare 101 and 3001 for the CB400F offer
        // in SaleCarDiscountActivityTest.
        assertEquals("105", coupon.getStringExtra(SaleCouponsDetailActivity.ROUTER_GOODS_ID));
        assertEquals("3003", coupon.getStringExtra(SaleCouponsDetailActivity.ROUTER_ITEM_ID));
    }
}
