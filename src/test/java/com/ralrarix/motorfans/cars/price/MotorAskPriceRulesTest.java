/*
 * Opens the ask-price page for car 1011 with the remembered-location flag cleared, and waits until
 * the car name is shown. It then submits the form with one bad entry at a time and compares the
 * latest toast with the message expected for that entry. The city message comes last, because it
 * is only reached once the name and phone both pass.
 */
package com.ralrarix.motorfans.cars.price;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The asking form's checks: each missing or wrong entry (name, phone, city) stops the ask with its own message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorAskPriceRulesTest extends ServerScreenTest {

    /**
     * Puts the given name and phone into the form, taps the ask button, and returns the text of
     * the latest toast. That toast is the message for the first check that failed.
     */
    private static String askWith(MotorAskPriceActivity activity, String name, String phone) {
        activity.nameEdit.setText(name);
        activity.phoneText.setText(phone);
        activity.findViewById(R.id.tv_ask).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheNameAndThePhoneBeforeAsking() throws InterruptedException {
        ContentBean car = new ContentBean();
        car.id = "1011";
        car.relatedId = "101";
        car.content = "CB400F 2024款";
        car.brandId = "11";
        // other tests leave a remembered city in the shared preferences
        SharePrefrenceUtil.getInstance().keep("car_key_ask_location_tag", Boolean.FALSE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MotorAskPriceActivity.actionStart(from, car, (CarBrand) null, LatAndLonEntity.getDefaultCityInfo(), "0");
        Intent intent = shadowOf(from).getNextStartedActivity();
        MotorAskPriceActivity activity = Robolectric.buildActivity(MotorAskPriceActivity.class, intent).setup().get();
        // The form is used only after the car name has been shown, which indicates the page has
        // finished loading.
        AppLauncher.idleWhile(() -> ((TextView) activity.findViewById(R.id.tv_car_name)).getText().length() == 0);

        // An empty name is caught even though the phone is valid.
        assertEquals("姓名不能为空", askWith(activity, "", "13800138000"));
        assertEquals("手机号码不能为空", askWith(activity, "王小明", ""));
        // An 11-digit number that starts with "12" is expected to be rejected.
        assertEquals("非法手机号,请重新输入", askWith(activity, "王小明", "12800138000"));
        // A number of only 10 digits, one short, is expected to give the same message.
        assertEquals("非法手机号,请重新输入", askWith(activity, "王小明", "1380013800"));
        // no city chosen and none located yet
        assertEquals("请选择您期望的购车城市", askWith(activity, "王小明", "13800138000"));
    }
}
