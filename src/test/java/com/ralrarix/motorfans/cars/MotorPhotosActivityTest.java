/*
 * Opens MotorPhotosActivity for shop 501 with the shop's name in the extras and waits for the
 * server's picture kinds to fill the ViewPager. It then checks that there are two tabs, that the
 * first tab's title carries its count, and that the title bar shows the shop name from the intent.
 */
package com.ralrarix.motorfans.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dealer's pictures: a tab per kind of picture the server has for the dealer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorPhotosActivityTest extends ServerScreenTest {

    @Test
    public void showsATabPerKindOfPicture() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotorPhotosActivity.class)
                .putExtra("extra_int_shop_id", 501)
                .putExtra("extra_str_shop_name", "北京本田摩托车4S店");
        MotorPhotosActivity activity = Robolectric.buildActivity(MotorPhotosActivity.class, intent).setup().get();
        // getAdapter() must be non-null right after setup, since it is dereferenced on the first
        // check. The loop then waits up to 100 rounds of 50 ms for the adapter to have pages.
        for (int i = 0; i < 100 && activity.viewPager.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // The tab title carries the number of pictures of that kind in brackets, 2 here.
        assertEquals("门店(2)", activity.viewPager.getAdapter().getPageTitle(0).toString());
        assertEquals("北京本田摩托车4S店", activity.mTextTitle.getText().toString());
    }
}
