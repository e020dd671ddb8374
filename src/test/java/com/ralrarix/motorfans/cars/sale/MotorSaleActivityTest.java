/*
 * Opens style 1013's page, which the test expects to be a style no longer sold, so its bottom
 * button reads "我要卖车". Tapping that button should start MotorSaleActivity. That activity is then
 * built from the captured intent and shows the model name "CB400F". After a name and phone are
 * filled in and submitted, the activity is expected to finish.
 */
package com.ralrarix.motorfans.cars.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A style no longer sold offers "我要卖车" on its page: the sale page shows the style and, sent,
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorSaleActivityTest extends ServerScreenTest {

    @Test
    public void aStoppedStyleOffersToSellOnesMotorcycle() throws InterruptedException {
        // Uses the same extras as the other style tests. Only the car id, 1013, differs.
        Intent style = MotorStyleDetailActivityTest.styleOfCb400f(1013);
        MotorStyleDetailActivity page = Robolectric.buildActivity(MotorStyleDetailActivity.class, style).setup().get();
        // The bottom label is only read after carModelInfo is set, because the label depends on
        // the loaded style.
        AppLauncher.idleWhile(() -> page.carModelInfo == null);
        assertEquals("我要卖车", page.tvBottomAsk.getText().toString());
        page.llAskPrice.performClick();
        // Drains the main looper so any work queued by the tap has run before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MotorSaleActivity.class.getName(), next.getComponent().getClassName());

        MotorSaleActivity sale = Robolectric.buildActivity(MotorSaleActivity.class, next).setup().get();
        // The sale page is expected to show the model name "CB400F" from the intent, not a style
        // name.
        assertEquals("CB400F", ((TextView) sale.findViewById(R.id.tv_car_name)).getText().toString());
        ((EditText) sale.findViewById(R.id.et_name)).setText("李四");
        ((EditText) sale.findViewById(R.id.et_tel)).setText("13900000000");
        sale.findViewById(R.id.tv_submit).performClick();
        // Submitting is expected to end with the activity finishing. The assertion after the wait
        // fails if that never happens.
        AppLauncher.idleWhile(() -> !sale.isFinishing());
        assertTrue(sale.isFinishing());
    }
}
