/*
 * Switches the app's notifications off through Robolectric's NotificationManager shadow. It then
 * hosts HomeMotorBarnFragment in a bare FragmentActivity and idles until the newest dialog is a
 * HinCarPortInfoDialog. It checks the dialog's two texts, clicks its button and reads the intent
 * the activity started.
 */
package com.ralrarix.motorfans.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.HomeMotorBarnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * With the app's notifications off, the car tab reminds the user of the model the server names
 * (a new model here) and its button opens the system's notification switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HinCarPortInfoDialogTest extends ServerScreenTest {

    @Test
    public void carTabRemindsOfAModelAndOpensTheNotificationSwitch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Switched off before the fragment is added, so the disabled state is in place from the
        // start.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeMotorBarnFragment()).commitNow();
        // Keeps idling for as long as the newest dialog is not the reminder.
        AppLauncher.idleWhile(() -> !(ShadowDialog.getLatestDialog() instanceof HinCarPortInfoDialog));

        Dialog hint = ShadowDialog.getLatestDialog();
        // The decor view holds the whole dialog, so the text search covers every label.
        View card = hint.getWindow().getDecorView();
        assertTrue(showsExactly(card, "本田 CB400F"));
        assertTrue(showsExactly(card, "不再错过新车上市的信息"));
        hint.findViewById(R.id.tv_open_notification).performClick();
        // The click also closes the dialog.
        assertFalse(hint.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the system action for the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, open.getAction());
    }
}
