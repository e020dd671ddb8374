package com.ralrarix.motorfans.modules.carbarn.sale.coupons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.sale.brand.SaleBrandRelatedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The coupon page ("/new-car/coupon-detail", opened by a dealer's coupon on the model's sale tab)
 * shows the model and the coupon's price from the server; from the start, where the device
 * reports its place, a brand's offer on the new-car sale page opens it.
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

    @Test
    @Config(application = MyApplication.class)
    public void aBrandsOfferOpensTheCouponPageWithItsCoupon() {
        AppLauncher launcher = new AppLauncher();
        launcher.start(launcher.screenIntent(".modules.newcar.NewMotorSaleStubActivity", ""));
        // the first recommended brand (本田), then its coupon offer
        Activity sale = launcher.follow(shown -> laidOut(shown).findViewById(R.id.vh_brand_list_container) != null, 10_000);
        ((ViewGroup) sale.findViewById(R.id.vh_brand_list_container)).getChildAt(0).performClick();
        Activity brand = launcher.follow(shown -> shown instanceof SaleBrandRelatedActivity
                && find(laidOut(shown), "CB400F 到店券") != null, 10_000);
        View offer = find(brand.getWindow().getDecorView(), "CB400F 到店券");
        while (!offer.hasOnClickListeners()) offer = (View) offer.getParent();
        offer.performClick();
        Activity coupon = launcher.follow(shown -> shown instanceof SaleCouponsDetailActivity
                && find(laidOut(shown), "购券价") != null, 10_000);
        View head = ((RecyclerView) coupon.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("本田 CB400F", ((TextView) head.findViewById(R.id.vh_sale_coupons_img_name)).getText().toString());
        assertEquals("购券价 ¥500", ((TextView) head.findViewById(R.id.vh_sale_coupons_img_coupon)).getText().toString());
    }

    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        layOut(root, 1080, 20000);
        return root;
    }
}
