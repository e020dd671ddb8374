/*
 * Reaches SaleCarDiscountActivity in two ways. One is from MotorStyleDetailActivity built with
 * styleOfCb400f(1011), whose llInfo1 click starts the page. The other is through
 * SaleCarDiscountActivity.Companion.start with "11" and "102". openFromStylePage initialises the
 * router, waits for the style's model info, builds the page from the started intent, and lays it
 * out until the CB400F offer shows. Two tests build on it to check the page's ids and tabs and an
 * offer's click; the third checks that the pager lands on its second tab.
 */
package com.ralrarix.motorfans.modules.newcar.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivityTest;
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A style page's "购车优惠" opens the model's offers (SaleCarDiscountActivity): a subsidised tab and a
 * fixed-price tab, each listing the model's offers from the server (NcSubListWithShopFragment), and
 * an offer opens its page. A model without subsidised offers shows its fixed-price tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleCarDiscountActivityTest extends ServerScreenTest {

    private SaleCarDiscountActivity openFromStylePage() throws InterruptedException {
        // @Config names a plain Application, so the router is initialised here by hand, as
        // MineFragmentTest does in its @Before.
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        MotorStyleDetailActivity style = Robolectric.buildActivity(MotorStyleDetailActivity.class,
                MotorStyleDetailActivityTest.styleOfCb400f(1011)).setup().get();
        // llInfo1 is clicked only once the model info has arrived, so the click has the model's
        // data to pass on.
        AppLauncher.idleWhile(() -> style.getCarModelInfoEntity() == null);
        style.llInfo1.performClick();
        Intent offers = shadowOf(style).getNextStartedActivity();
        assertEquals(SaleCarDiscountActivity.class.getName(), offers.getComponent().getClassName());
        // The started intent is replayed into a new activity, so the page receives exactly the
        // extras the style page put in.
        SaleCarDiscountActivity page = Robolectric.buildActivity(SaleCarDiscountActivity.class, offers).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            return find(root, "CB400F 到店券") == null;
        });
        return page;
    }

    @Test
    public void styleOffersListTheModelsSubsidisedOffers() throws InterruptedException {
        SaleCarDiscountActivity page = openFromStylePage();
        View root = page.getWindow().getDecorView();
        // For this CB400F style, the brand and goods ids reach the page from the style page's
        // intent as "11" and "101".
        assertEquals("11", page.getBrandId());
        assertEquals("101", page.getGoodsId());
        assertTrue(showsExactly(root.findViewById(R.id.tab_layout), "哈罗补贴"));
        assertTrue(showsExactly(root.findViewById(R.id.tab_layout), "一口价"));
        // Item 0 is the subsidised tab, which stays current because this model has subsidised
        // offers.
        assertEquals(0, page.getMViewPager().getCurrentItem());
        // only the model's offer, not the other models' ones
        assertTrue(!shows(root, "E200P"));
    }

    @Test
    public void anOfferOpensItsCouponPage() throws InterruptedException {
        SaleCarDiscountActivity page = openFromStylePage();
        View row = find(page.getWindow().getDecorView(), "CB400F 到店券");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent coupon = shadowOf(page).getNextStartedActivity();
        assertEquals(SaleCouponsDetailActivity.class.getName(), coupon.getComponent().getClassName());
        // Goods id 101 matches page.getGoodsId(); item id 3001 is this particular offer's own id.
        assertEquals("101", coupon.getStringExtra(SaleCouponsDetailActivity.ROUTER_GOODS_ID));
        assertEquals("3001", coupon.getStringExtra(SaleCouponsDetailActivity.ROUTER_ITEM_ID));
    }

    @Test
    public void aModelWithoutSubsidisedOffersShowsItsFixedPriceOnes() throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // what the style page's "购车优惠" opens for a style of the PCX160 (model 102), sold at a fixed price only
        SaleCarDiscountActivity.Companion.start(caller, null, "11", "102");
        // getNextStartedActivity returns the intent that start issued, and it is fed to a fresh
        // page.
        SaleCarDiscountActivity page = Robolectric.buildActivity(SaleCarDiscountActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        AppLauncher.idleWhile(() -> {
            layOut(root, 1080, 1920);
            // Keeps waiting until both conditions hold: the pager has moved to item 1, and the
            // fixed-price entry shows, since either may happen first.
            return page.getMViewPager().getCurrentItem() != 1 || find(root, "PCX160 2023款") == null;
        });
        assertEquals(1, page.getMViewPager().getCurrentItem());
        assertTrue(shows(root, "PCX160 2023款"));
    }
}
