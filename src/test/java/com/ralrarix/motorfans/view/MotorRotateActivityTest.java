package com.ralrarix.motorfans.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The model page's "360°" opens the turning view of that model, which fetches the pictures taken
 * around the motor and keeps its "资源准备中..." dialog up until they are all settled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorRotateActivityTest {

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
    public void theModelPageOpensTheTurningViewOfItsModel() throws InterruptedException {
        Intent modelIntent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "101");
        MotorDetailActivity2 model = Robolectric.buildActivity(MotorDetailActivity2.class, modelIntent).setup().get();
        model.findViewById(R.id.tv_rotate).performClick();
        Intent started = shadowOf(model).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MotorRotateActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(MotorRotateActivity.class, started).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        for (int i = 0; i < 300 && loading.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertFalse("closed once the server's pictures are settled", loading.isShowing());
        assertNotEquals("the model has pictures", "无法获取资源！", ShadowToast.getTextOfLatestToast());
    }
}
