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
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.style.MotorStyleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A style no longer sold offers "我要卖车" on its page: the sale page shows the style and, sent,
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorSaleActivityTest extends ServerScreenTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aStoppedStyleOffersToSellOnesMotorcycle() throws InterruptedException {
        Intent style = new Intent(RuntimeEnvironment.getApplication(), MotorStyleDetailActivity.class)
                .putExtra("carId", 1013).putExtra("goodsId", 101).putExtra("brandId", 11)
                .putExtra("province", "北京市").putExtra("city", "北京市")
                .putExtra("lat", 39.92).putExtra("lon", 116.46)
                .putExtra("goodName", "CB400F").putExtra("goodPic", "")
                .putExtra("minPrice", 49800).putExtra("maxPrice", 52800).putExtra("brandName", "本田");
        MotorStyleDetailActivity page = Robolectric.buildActivity(MotorStyleDetailActivity.class, style).setup().get();
        waitFor(() -> page.carModelInfo != null);
        assertEquals("我要卖车", page.tvBottomAsk.getText().toString());
        page.llAskPrice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MotorSaleActivity.class.getName(), next.getComponent().getClassName());

        MotorSaleActivity sale = Robolectric.buildActivity(MotorSaleActivity.class, next).setup().get();
        assertEquals("CB400F", ((TextView) sale.findViewById(R.id.tv_car_name)).getText().toString());
        ((EditText) sale.findViewById(R.id.et_name)).setText("李四");
        ((EditText) sale.findViewById(R.id.et_tel)).setText("13900000000");
        sale.findViewById(R.id.tv_submit).performClick();
        waitFor(sale::isFinishing);
        assertTrue(sale.isFinishing());
    }
}
