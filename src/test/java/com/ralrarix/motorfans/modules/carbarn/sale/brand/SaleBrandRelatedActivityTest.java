/*
 * Checks that a brand tapped on the new-motor sale page opens SaleBrandRelatedActivity with that
 * brand's offers from the server. The test starts NewMotorSaleStubActivity and polls until its
 * list has a second item, then lays out and clicks the first brand in that row. It reads the
 * intent Robolectric recorded, builds the brand activity from it and polls again until the brand
 * data is counted, then checks the title and the count of three offers.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.newcar.NewMotorSaleStubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A brand's new cars on sale (opened from a brand of the new-motor sale page) lists the brand's
 * offers of the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleBrandRelatedActivityTest extends ServerScreenTest {

    @Test
    public void listsTheBrandsCarsOnSale() throws InterruptedException {
        // the first recommended brand of the new-motor sale page
        NewMotorSaleStubActivity page = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.nc_new_motor_sale_rv);
        // Polls up to 100 times with 50 ms sleeps, about five seconds, running queued main-looper
        // work so server answers are delivered; it stops once the second item exists because the
        // brand row is at position 1.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A height of 20000 lets the list lay out every row at once, so getChildAt(1) exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        ViewGroup brands = list.getChildAt(1).findViewById(R.id.vh_brand_list_container);
        brands.getChildAt(0).performClick();
        // The click only records the intent, so the test builds the brand activity from it itself.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SaleBrandRelatedActivity.class.getName(), intent.getComponent().getClassName());
        SaleBrandRelatedActivity activity = Robolectric.buildActivity(SaleBrandRelatedActivity.class, intent).setup().get();
        // The same polling as above, ending once the brand's offers have been counted.
        for (int i = 0; i < 100 && activity.getDataSet().getBrandData().getDataCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("本田", ((TextView) activity.findViewById(R.id.vTitleTV)).getText().toString());
        assertEquals(3, activity.getDataSet().getBrandData().getDataCount());
    }
}
