/*
 * Opens the model page for good id "102", clicks its rotate control, and checks that
 * MotorRotateActivity is the activity it starts. It then builds that activity from the same intent
 * and polls until its failure toast appears. Finally it checks that the loading dialog is no
 * longer showing, so the failure path both tells the user and dismisses the dialog.
 */
package com.ralrarix.motorfans.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The model page's "360°" opens the turning view of that model, which asks the server for the
 * pictures taken around the motor; a model the server has none of says so and closes its
 * "资源准备中..." dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorRotateActivityTest extends ServerScreenTest {

    @Test
    public void theModelPageOpensTheTurningViewOfItsModel() throws InterruptedException {
        Intent modelIntent = new Intent(RuntimeEnvironment.getApplication(), MotorDetailActivity2.class)
                .putExtra(MotorDetailActivity2.EXTRA_GOOD_ID, "102");
        MotorDetailActivity2 model = Robolectric.buildActivity(MotorDetailActivity2.class, modelIntent).setup().get();
        // The click only queues an intent on the shadow activity; the rotate page does not run
        // until it is built from that intent below.
        model.findViewById(R.id.tv_rotate).performClick();
        Intent started = shadowOf(model).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MotorRotateActivity.class.getName(), started.getComponent().getClassName());

        // Built from the intent the model page queued, so it gets whatever extras that page put
        // in.
        MotorRotateActivity rotate = Robolectric.buildActivity(MotorRotateActivity.class, started).setup().get();
        // Up to 200 rounds, each draining the main looper and then sleeping 30 ms, about six
        // seconds in all; the loop stops as soon as the toast text matches.
        for (int i = 0; i < 200 && !"无法获取资源！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        assertEquals("the server has no turning pictures of model 102", "无法获取资源！", ShadowToast.getTextOfLatestToast());
        assertFalse(rotate.isDialogShowing());
    }
}
