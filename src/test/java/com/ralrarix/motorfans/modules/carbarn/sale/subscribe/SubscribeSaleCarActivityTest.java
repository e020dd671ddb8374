/*
 * Checks that the booking page for a fixed-price car shows the dealer passed to it, sends a
 * booking and then opens SubscribeResultActivity. The dealer and the car are built as entities and
 * passed as JSON strings made with Gson; the location entity goes into the intent as an object.
 * After the name and phone are filled in, the confirm click starts the booking. The test polls
 * until an activity start is recorded and checks its class.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The booking page of a fixed-price car (opened from the car's page with the chosen dealer) shows
 * the dealer, sends the booking with the buyer's name and phone and then opens the result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeSaleCarActivityTest extends ServerScreenTest {

    @Test
    public void sendsTheBookingAndOpensTheResult() throws InterruptedException {
        // Only the fields the booking page is checked against, or the request is expected to need,
        // are filled in.
        SaleShopEntity shop = new SaleShopEntity();
        shop.shopId = "501";
        shop.shopName = "北京本田摩托车4S店";
        shop.price = "31980";
        SaleDetailEntity car = new SaleDetailEntity();
        car.carId = "2001";
        car.brandName = "春风";
        car.goodsCarName = "450SR 2024款 标准版";
        LatAndLonEntity place = new LatAndLonEntity();
        place.city = "北京市";
        place.province = "北京市";
        // the extras SubscribeSaleCarActivity.starter puts for the car page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeSaleCarActivity.class)
                .putExtra(SubscribeSaleCarActivity.EXTRA_SHOP_STR, new Gson().toJson(shop))
                .putExtra(SubscribeSaleCarActivity.EXTRA_SALE_DETAIL, new Gson().toJson(car))
                .putExtra(SubscribeSaleCarActivity.EXTRA_LOCATION, place);
        SubscribeSaleCarActivity activity = Robolectric.buildActivity(SubscribeSaleCarActivity.class, intent).setup().get();
        // Runs the work queued during setup before the dealer name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京本田摩托车4S店", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((TextView) activity.findViewById(R.id.tv_phone_num)).setText("13800000000");
        // The confirm button's id comes from another module's R class.
        activity.findViewById(com.ralrarix.mtvideo.R.id.tv_confirm).performClick();
        Intent started = null;
        // Up to 100 passes of 50 ms, about five seconds: each pass runs the looper so the server's
        // answer is handled, then takes the next recorded start and stops at the first one.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        // Still null when no start was recorded within the polling.
        assertNotNull("the booking opens the result page", started);
        assertEquals(SubscribeResultActivity.class.getName(), started.getComponent().getClassName());
    }
}
