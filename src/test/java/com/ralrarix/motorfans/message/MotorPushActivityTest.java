/*
 * Sends the broadcast a tapped notification produces, with its JSON payload, lets the app's
 * receiver start the push screen, and builds that screen from the started intent. Setting it up is
 * enough for it to read the payload, start the page for a user_detail push and finish.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** A tapped push notification opens the push screen, which opens the page the push names and closes. */
@RunWith(RobolectricTestRunner.class)
public class MotorPushActivityTest extends ServerScreenTest {

    @Test
    public void tappedPushOpensTheNamedProfile() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps the broadcast to this app; the payload names a user detail page for uid
        // 1002.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"relationType\":\"user_detail\",\"id\":\"1002\",\"notifyId\":\"7\"}"));
        // The receiver runs when the main looper is drained, and the activity it starts is read
        // from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();

        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(MotorPushActivity.class.getName(), push.getComponent().getClassName());
        MotorPushActivity activity = Robolectric.buildActivity(MotorPushActivity.class, push).setup().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity", opened.getComponent().getClassName());
        // The payload's id string arrives on the opened page as an int extra.
        assertEquals(1002, opened.getIntExtra("extra_int_uid", 0));
        assertTrue(activity.isFinishing());
    }
}
