package com.ralrarix.motorfans.modules.carbarn.sale.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The fixed-price car page ("/new-car/detail") shows the car and its dealer's price from the
 * server, and "免费预约名额" opens the dealer sheet with the city's dealers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleCarDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheCarAndItsDealerPrice() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCarDetailActivity.class)
                .putExtra(SaleCarDetailActivity.ROUTER_CAR_ID, "2001")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_CITY, "北京市")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_PROVINCE, "北京市");
        turnLocationOff();
        SaleCarDetailActivity activity = Robolectric.buildActivity(SaleCarDetailActivity.class, intent).setup().get();
        // with the GPS off the page first offers the location settings; closing that loads the page
        closeLocationDialog();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppLauncher.idleWhile(() -> list.getAdapter() == null || list.getAdapter().getItemCount() < 3);
        layOut(list, 1080, 20000);
        View head = list.getChildAt(0);
        assertEquals("春风 450SR 2024款 标准版", ((TextView) head.findViewById(R.id.vh_sale_detail_img_name)).getText().toString());
        // the nearest dealer's price and subsidy
        assertEquals("31980元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_price)).getText().toString());
        assertEquals("补贴2000元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_subsidy)).getText().toString());
        TextView order = activity.findViewById(R.id.vSelectShopTV);
        assertEquals("免费预约名额", order.getText().toString());
    }
}
