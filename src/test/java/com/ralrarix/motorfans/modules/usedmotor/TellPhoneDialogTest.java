/*
 * Walks the call flow on a used-motorcycle detail. The detail for item "9104" is opened as user
 * 1001, and the call button is tapped once it is visible. The dialog Robolectric last recorded is
 * checked and confirmed. After the server answers, the dialog has to be closed and a dial intent
 * started from the detail activity.
 */
package com.ralrarix.motorfans.modules.usedmotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A buyer on another seller's used motorcycle taps the call button: the dialog asks first, and its
 * OK fetches the seller's number from the server and opens the dialler with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellPhoneDialogTest extends ServerScreenTest {

    @Test
    public void okDialsTheSeller() throws InterruptedException {
        // The uid is set before the activity starts, so the detail loads for this user rather than
        // for its seller.
        IUserInfoHolder.userInfo.uid = 1001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsedMotorDetailActivity2.class)
                .putExtra("id", "9104");
        UsedMotorDetailActivity2 detail = Robolectric.buildActivity(UsedMotorDetailActivity2.class, intent).setup().get();
        View call = detail.findViewById(R.id.tv_call);
        // tv_call stays hidden until the detail's data arrives.
        AppLauncher.idleWhile(() -> call.getVisibility() != View.VISIBLE);
        call.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the last dialog shown, so here it is the one the tap opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof TellPhoneDialog);

        ask.findViewById(R.id.btn_ok).performClick();
        // The dialog closes only once the number has come back, which is why the dial intent is
        // read after this.
        AppLauncher.idleWhile(ask::isShowing);
        assertFalse(ask.isShowing());
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL opens the dialler with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001003", dial.getDataString());
    }
}
