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
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The fixed-price car page ("/new-car/detail") shows the car and its dealer's price from the
 * server, and "免费预约名额" opens the dealer sheet with the city's dealers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleCarDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheCarAndItsDealerPrice() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaleCarDetailActivity.class)
                .putExtra(SaleCarDetailActivity.ROUTER_CAR_ID, "2001")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_CITY, "北京市")
                .putExtra(SaleCarDetailActivity.ROUTER_INTENT_PROVINCE, "北京市");
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, false);
        SaleCarDetailActivity activity = Robolectric.buildActivity(SaleCarDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // with the GPS off the page first offers the location settings; closing that loads the page
        android.app.Dialog gps = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (gps instanceof com.ralrarix.motorfans.map.LocationPermissionDialog) {
            gps.findViewById(R.id.tv_cancel).performClick();
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View head = list.getChildAt(0);
        assertEquals("春风 450SR 2024款 标准版", ((TextView) head.findViewById(R.id.vh_sale_detail_img_name)).getText().toString());
        // the nearest dealer's price and subsidy
        assertEquals("31980元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_price)).getText().toString());
        assertEquals("补贴2000元", ((TextView) head.findViewById(R.id.vh_sale_detail_img_subsidy)).getText().toString());
        TextView order = activity.findViewById(R.id.vSelectShopTV);
        assertEquals("免费预约名额", order.getText().toString());
    }
}
