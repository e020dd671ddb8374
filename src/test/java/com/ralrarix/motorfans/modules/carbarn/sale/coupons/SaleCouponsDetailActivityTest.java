package com.ralrarix.motorfans.modules.carbarn.sale.coupons;

import static org.junit.Assert.assertEquals;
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
 * The coupon page ("/new-car/coupon-detail", opened by a dealer's coupon on the model's sale tab)
 * shows the model and the coupon's price from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleCouponsDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheModelAndTheCouponPrice() throws InterruptedException {
        // the extras the sale tab's coupon click puts on the request
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCouponsDetailActivity.class)
                .putExtra(SaleCouponsDetailActivity.ROUTER_GOODS_ID, "101")
                .putExtra(SaleCouponsDetailActivity.ROUTER_ITEM_ID, "3001")
                .putExtra(SaleCouponsDetailActivity.ROUTER_AGENCY_ID, "501")
                .putExtra(SaleCouponsDetailActivity.ROUTER_INTENT_CITY, "北京市")
                .putExtra(SaleCouponsDetailActivity.ROUTER_INTENT_PROVINCE, "北京市");
        turnLocationOff();
        SaleCouponsDetailActivity activity = Robolectric.buildActivity(SaleCouponsDetailActivity.class, intent).setup().get();
        closeLocationDialog();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppLauncher.idleWhile(() -> list.getAdapter() == null || list.getAdapter().getItemCount() < 2);
        layOut(list, 1080, 20000);
        View head = list.getChildAt(0);
        assertEquals("本田 CB400F", ((TextView) head.findViewById(R.id.vh_sale_coupons_img_name)).getText().toString());
        // the name starts the line, as its guide price below does (it was pushed against the configuration link)
        assertEquals(head.findViewById(R.id.vh_sale_coupons_img_price).getLeft(), head.findViewById(R.id.vh_sale_coupons_img_name).getLeft());
        assertEquals("购券价 ¥500", ((TextView) head.findViewById(R.id.vh_sale_coupons_img_coupon)).getText().toString());
    }
}
