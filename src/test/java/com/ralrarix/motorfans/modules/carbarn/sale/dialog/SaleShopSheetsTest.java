/*
 * Checks the dealer sheets opened from the dealer row of the coupon page and of the fixed-price
 * car page. Each test starts its page with location turned off, closes the location dialog, and
 * then calls pickDealer. pickDealer waits for the dealer row, clicks it, takes the sheet it
 * opened, taps the named dealer, then presses order and checks that the sheet closed. It lays out
 * the page again and returns the sheet, so the caller can check the sheet's class and what the
 * page now shows for the picked dealer.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity;
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dealer row of a sale page opens the sheet of the city's dealers of the offer; the dealer
 * picked there is the one the page then shows: the coupon page's sheet (SaleCouponsBottomSheetDialog)
 * and the fixed-price car page's (SaleYKJBottomSheetDialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleShopSheetsTest extends ServerScreenTest {

    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Clicks the nearest ancestor that has a click listener, because the found text view
        // itself usually has none.
        view.performClick();
    }

    /** Opens the page's dealer sheet from its dealer row, picks the named dealer and orders. */
    private static Dialog pickDealer(Activity page, String dealer) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Relays out on every pass and keeps waiting while the dealer row is not yet among the
        // laid-out rows.
        AppLauncher.idleWhile(() -> {
            layOut(list, 1080, 20000);
            return list.findViewById(R.id.vh_sale_address_shop_container) == null;
        });
        list.findViewById(R.id.vh_sale_address_shop_container).performClick();
        // The most recent dialog is the one the row click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's list is laid out so its dealer rows exist before the named one is searched
        // for.
        layOut(sheet.findViewById(R.id.vRecyclerView), 1080, 2000);
        tap(find(sheet.findViewById(R.id.vRecyclerView), dealer));
        // Order applies the pick and closes the sheet, which the next assertion checks.
        sheet.findViewById(R.id.vOrderTV).performClick();
        assertTrue(!sheet.isShowing());
        // Lays out the page's list again so its rows are rebound with the picked dealer before the
        // caller reads them.
        layOut(list, 1080, 20000);
        return sheet;
    }

    @Test
    public void couponSheetPicksTheDealerOfTheCoupon() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCouponsDetailActivity.class)
                .putExtra(SaleCouponsDetailActivity.ROUTER_GOODS_ID, "101")
                .putExtra(SaleCouponsDetailActivity.ROUTER_ITEM_ID, "3001")
                .putExtra(SaleCouponsDetailActivity.ROUTER_INTENT_CITY, "北京市")
                .putExtra(SaleCouponsDetailActivity.ROUTER_INTENT_PROVINCE, "北京市");
        // Location is turned off before the page starts, and the location dialog it raises is
        // closed, so the page goes on to load its data.
        turnLocationOff();
        SaleCouponsDetailActivity page = Robolectric.buildActivity(SaleCouponsDetailActivity.class, intent).setup().get();
        closeLocationDialog();

        Dialog sheet = pickDealer(page, "北京本田摩托车城南店");
        assertTrue(sheet instanceof SaleCouponsBottomSheetDialog);
        // The coupon page must now list the dealer picked in the sheet.
        assertTrue(shows(page.findViewById(R.id.recyclerView), "北京本田摩托车城南店"));
    }

    @Test
    public void fixedPriceSheetPicksTheDealerAndItsPrice() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCarDetailActivity.class)
                .putExtra(SaleCarDetailActivity.ROUTER_CAR_ID, "2001")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_CITY, "北京市")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_PROVINCE, "北京市");
        turnLocationOff();
        SaleCarDetailActivity page = Robolectric.buildActivity(SaleCarDetailActivity.class, intent).setup().get();
        closeLocationDialog();

        Dialog sheet = pickDealer(page, "北京春风动力亦庄店");
        // The fixed-price page uses its own sheet class.
        assertTrue(sheet instanceof SaleYKJBottomSheetDialog);
        View head = ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0);
        // The head row's price and subsidy must be those of the picked dealer.
        assertEquals("32480元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_price)).getText().toString());
        assertEquals("补贴1500元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_subsidy)).getText().toString());
    }
}
