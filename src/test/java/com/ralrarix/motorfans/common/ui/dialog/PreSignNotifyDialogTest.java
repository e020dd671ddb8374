/*
 * Opens EnergySignActivity with no user set. It polls the main looper up to 100 times, 50 ms
 * apart, for a PreSignNotifyDialog that is showing. It then clicks the dialog's button and checks
 * three results: the dialog closed, the static PreSignInEntity.shouldConsume flag is set, and the
 * fast-login activity was started. The flag is reset after the test.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.mine.EnergySignActivity;
import com.ralrarix.motorfans.modules.account.PreSignInEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guest on the energy page is offered to sign in to take today's sign; its button opens the
 * sign-in and keeps the sign for after it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreSignNotifyDialogTest extends ServerScreenTest {

    /**
     * shouldConsume is static, so it is cleared to keep later tests from seeing it set.
     */
    @After
    public void reset() {
        PreSignInEntity.shouldConsume = false;
    }

    /**
     * Scans every dialog shown so far for a PreSignNotifyDialog that is still showing; returns
     * null if there is none.
     */
    private static PreSignNotifyDialog shownNotice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PreSignNotifyDialog && dialog.isShowing()) return (PreSignNotifyDialog) dialog;
        }
        return null;
    }

    @Test
    public void guestIsOfferedToSignIn() throws Exception {
        EnergySignActivity activity = Robolectric.buildActivity(EnergySignActivity.class).setup().get();
        for (int i = 0; i < 100 && shownNotice() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        PreSignNotifyDialog notice = shownNotice();
        assertNotNull(notice);
        while (shadowOf(activity).getNextStartedActivity() != null) ;

        // The loop above drained the activities the page had already started, so the next one read
        // below is the one this click starts.
        notice.findViewById(R.id.tv_open_notification).performClick();
        // Runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertTrue(PreSignInEntity.shouldConsume);
        Intent login = shadowOf(activity).getNextStartedActivity();
        // The login screen is checked by class name string.
        assertEquals("com.ralrarix.motorfans.modules.account.login.FastLoginActivity", login.getComponent().getClassName());
    }
}
