/*
 * Builds the start intent through MotorPhotosPagerActivity.actionStartForMotor for model 101 on a
 * bare host activity. It then starts the picture pager from that intent. The test polls until the
 * pager has any tabs and expects exactly two.
 */
package com.ralrarix.motorfans.cars.img;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A model's pictures are its own, one tab per kind, not those of its styles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorPhotosPagerActivityTest extends ServerScreenTest {

    @Test
    public void showsTheModelsOwnPicturesByKind() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is built by the activity's own start helper, not by hand. It is read back
        // from the host's shadow so the extras match what the app would send.
        MotorPhotosPagerActivity.actionStartForMotor(host, 101, "CB400F", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        MotorPhotosPagerActivity activity = Robolectric.buildActivity(MotorPhotosPagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Runs at most 100 rounds of draining the main looper and sleeping 50 ms, about 5 seconds
        // in all. The loop stops as soon as the adapter reports any tab.
        for (int i = 0; i < 100 && pager.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Exactly two tabs means one tab per picture kind of the model itself. Tabs for its styles
        // would raise the count.
        assertEquals(2, pager.getAdapter().getCount());
    }
}
