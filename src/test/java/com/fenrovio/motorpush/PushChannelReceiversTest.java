/*
 * Sends push-channel broadcasts to the app itself under Robolectric and checks their effects: the
 * token stored in the motor_push preferences, or a log line from the click handler. receive
 * delivers one intent, runs the main looper so the receivers finish, then reads the stored token.
 */
package com.fenrovio.motorpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Huawei and Meizu push channels' receivers: the device token a channel registers reaches the
 * app's PushDataReceiver, which keeps it; a tapped Huawei notification reaches its event handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String receive(Intent intent) {
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so it must run before the preferences are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return app.getSharedPreferences("motor_push", Context.MODE_PRIVATE).getString("push_token", null);
    }

    @Test
    public void huaweiTokenIsKeptByTheApp() {
        // This channel sends its token as bytes, which the receiver must turn back into the same
        // text.
        assertEquals("hua-token-1", receive(new Intent("com.huawei.android.push.intent.REGISTRATION")
                .putExtra("device_token", "hua-token-1".getBytes())));
    }

    @Test
    public void meizuPushIdIsKeptByTheApp() {
        assertEquals("mz-push-1", receive(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")
                .putExtra("registerId", "mz-push-1")));
    }

    @Test
    public void huaweiNotificationTapReachesItsHandler() {
        // The returned token is ignored; only the handler's log line under its tag is checked.
        receive(new Intent("com.huawei.android.push.intent.CLICK").putExtra("event_type", 0));
        assertTrue(ShadowLog.getLogsForTag("HuaPushEventReceiver").stream()
                .anyMatch(log -> "NOTIFICATION_OPENED".equals(log.msg)));
    }
}
