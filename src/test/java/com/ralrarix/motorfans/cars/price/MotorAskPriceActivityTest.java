/*
 * Builds a ContentBean for car 1011 of model 101 and starts MotorAskPriceActivity through its
 * actionStart helper, with the default city. The remembered-location flag is set so the page asks
 * for dealers at once. The test then polls until the dealer list has rows and checks the car name
 * shown and that some dealers are listed.
 */
package com.ralrarix.motorfans.cars.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Asking dealers for a car's price: the page shows the car and the dealers that can be asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorAskPriceActivityTest extends ServerScreenTest {

    @Test
    public void showsTheCarAndTheDealersToAsk() throws InterruptedException {
        // car.id is the style that the name assertion below refers to, and relatedId is its model.
        // The name field is what tv_car_name is expected to show.
        ContentBean car = new ContentBean();
        car.id = "1011";
        car.relatedId = "101";
        car.content = "CB400F 2024款";
        car.contentDesc = "49800";
        car.brandId = "11";
        // Uses the default city info as the place the dealers are looked up for.
        LatAndLonEntity place = LatAndLonEntity.getDefaultCityInfo();
        // the user asked in a city before (the page then asks its dealers at once)
        SharePrefrenceUtil.getInstance().keep("car_key_ask_location_tag", Boolean.TRUE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The CarBrand argument is cast to null so the call resolves to the intended actionStart
        // overload.
        MotorAskPriceActivity.actionStart(from, car, (CarBrand) null, place, "0");
        Intent intent = shadowOf(from).getNextStartedActivity();
        MotorAskPriceActivity activity = Robolectric.buildActivity(MotorAskPriceActivity.class, intent).setup().get();
        RecyclerView dealers = activity.findViewById(R.id.rv_agency_list);
        // Runs up to 100 rounds of 50 ms. Both a missing adapter and an empty adapter keep the
        // loop going, so the assertion below reads a non-null adapter unless the time runs out.
        for (int i = 0; i < 100 && (dealers.getAdapter() == null || dealers.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("CB400F 2024款", ((TextView) activity.findViewById(R.id.tv_car_name)).getText().toString());
        assertTrue(dealers.getAdapter().getItemCount() > 0);
    }
}
