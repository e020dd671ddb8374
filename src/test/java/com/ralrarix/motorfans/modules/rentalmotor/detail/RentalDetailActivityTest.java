/*
 * Drives the rental detail page from the content link through to ordering, against the stub server
 * of ServerScreenTest. IntentUtil turns the id and type into the launch intent. The page's rows
 * then load, and the date row launches the picker. The picker's result is delivered back by hand
 * and must update the price. Ordering opens the login screen while signed out, and the web order
 * page once a user id is set.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.home.WebActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.login.FastLoginActivity;
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectActivity;
import com.ralrarix.motorfans.util.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * A rental motorcycle's page, opened as the app opens any content of type "rental_detail" (a link or
 * favourite, IntentUtil): its rows come from the server; the chosen days (date picker) get their
 * price, and ordering asks a signed-out user to sign in, else opens the order page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RentalDetailActivityTest extends ServerScreenTest {

    @Test
    public void opensAsContentPricesTheChosenDaysAndOrders() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is built through the content router rather than by hand, so this also checks
        // that "rental_detail" maps to this page and carries the id.
        IntentUtil.toIntent(host, "7001", "rental_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RentalDetailActivity.class.getName(), intent.getComponent().getClassName());

        RentalDetailActivity activity = Robolectric.buildActivity(RentalDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows arrive asynchronously from the server. Each pass sleeps 50 ms, drains the main
        // looper, and measures and lays the list out again so new rows get bound. After 100
        // passes, about five seconds, the assertion below fails instead of looping forever.
        for (int i = 0; i < 100 && !showsExactly(list, "西湖摩托租赁"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
        }
        assertTrue(showsExactly(list, "西湖摩托租赁"));
        assertTrue(showsExactly(list, "浙江省杭州市西湖区文三路100号"));

        ((View) findExactly(list, "已选0天").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the picker only records a started intent in Robolectric; nothing runs it. The
        // test builds the picker itself from this intent below.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(DateSelectActivity.class.getName(), picker.getComponent().getClassName());
        TextView tips = activity.findViewById(R.id.tv_price_tips);
        // The tip text is filled in asynchronously, so the test waits until it is non-empty before
        // comparing it.
        AppLauncher.idleWhile(() -> tips.getText().length() == 0);
        assertEquals("时间已被占用，点击重新选择", tips.getText().toString());

        // two days from tomorrow, both counted, at 180 a day
        DateSelectActivity dates = Robolectric.buildActivity(DateSelectActivity.class, picker).setup().get();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) dates.findViewById(R.id.rental_date_start)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) dates.findViewById(R.id.rental_date_end)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.findViewById(R.id.rental_date_confirm).performClick();
        // Hands the picker's result code and intent to the detail page as if it had returned from
        // the launch. Without this, the page never learns the chosen days.
        shadowOf(activity).receiveResult(picker, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        TextView pay = activity.findViewById(R.id.tv_pay_price);
        // The price is recomputed asynchronously after the result arrives, so the test polls for
        // the expected text. Two days at 180 a day gives 360.
        AppLauncher.idleWhile(() -> !"360元".contentEquals(pay.getText()));
        assertEquals("360元", pay.getText().toString());
        // A fresh layout rebinds the visible rows so the date row shows the new count.
        list.layout(0, 0, 1080, 8000);
        assertTrue(showsExactly(list, "已选2天"));

        View order = activity.findViewById(R.id.ll_order);
        order.performClick();
        assertEquals(FastLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user holder is static and shared across tests. The try/finally puts uid back to 0,
        // the signed-out value seen in the first click, so later tests do not start signed in.
        IUserInfoHolder.userInfo.uid = 1001;
        try {
            order.performClick();
        } finally {
            IUserInfoHolder.userInfo.uid = 0;
        }
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").contains("rentalId=7001&beginTime="));
        // The order URL ends with the same total the page displayed (2 × 180 = 360) and no
        // discount.
        assertTrue(web.getStringExtra("url").endsWith("&totalPrice=360&discount=0"));
    }
}
