package com.ralrarix.motorfans.modules.newcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The new-motor sale page ("/new-car/home") shows its shortcuts, the recommended brands and the
 * two recommended-car cards from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewMotorSaleStubActivityTest extends ServerScreenTest {

    @Test
    public void showsTheSectionsFromTheServer() throws InterruptedException {
        NewMotorSaleStubActivity activity = Robolectric.buildActivity(NewMotorSaleStubActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.nc_new_motor_sale_rv);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // shortcuts, brands, the subsidised card and the fixed-price card
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        TextView firstBrand = list.getChildAt(1).findViewById(R.id.vh_brand_list_name);
        assertEquals("本田", firstBrand.getText().toString());
        TextView firstGood = list.getChildAt(2).findViewById(R.id.nc_recommend_good_name);
        assertTrue(firstGood.getText().toString().contains("券"));
    }
}
