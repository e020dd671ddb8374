package com.ralrarix.motorfans.cars.img;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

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

/** A model's pictures are its own, one tab per kind, not those of its styles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorPhotosPagerActivityTest {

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
    public void showsTheModelsOwnPicturesByKind() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MotorPhotosPagerActivity.actionStartForMotor(host, 101, "CB400F", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        MotorPhotosPagerActivity activity = Robolectric.buildActivity(MotorPhotosPagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < 100 && pager.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, pager.getAdapter().getCount());
    }
}
