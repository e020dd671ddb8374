/*
 * Robolectric tests that send a JPush custom-message broadcast to the app and check the two ways
 * it surfaces. When an activity is on screen, the message must pop up as a NotificationPopView in
 * that activity's window, and a tap on it must start MotorPushActivity carrying the push's extras.
 * When the process list is emptied, one notification must be posted instead, on a channel the app
 * created, and its content intent must open MotorPushActivity with the raw extras JSON.
 * receiveMessage is the shared trigger that each test calls after setting up its scene.
 */
package com.ralrarix.motorfans.data.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.MotorPushActivity;
import com.ralrarix.motorfans.view.NotificationPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * A JPush custom message: while the app runs it pops up over the shown screen, and a tap on it
 * opens the push; when the app does not run it comes as a notification that opens the push.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest extends ServerScreenTest {

    /**
     * This is the extras JSON the broadcast carries; the tests check that its id field, or the
     * whole string, reaches MotorPushActivity's INTENT_MAP_NAME extra.
     */
    private static final String PUSH = "{\"relationType\":\"user_detail\",\"id\":\"1002\",\"notifyId\":\"7\",\"notifyType\":\"1\"}";

    private static void receiveMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own package. The title and message extras are
        // what the pop-up later shows, and the tests look the title up by its text.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "周末骑行活动")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "一起去山里骑车")
                .putExtra(JPushInterface.EXTRA_EXTRA, PUSH));
        // Robolectric queues broadcast delivery on the main looper, so idling it runs the receiver
        // before the caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageInTheRunningAppPopsUpAndItsTapOpensThePush() {
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        receiveMessage();

        View title = find(shown.getWindow().getDecorView(), "周末骑行活动");
        assertNotNull("the push did not pop up", title);
        View pop = title;
        while (!(pop instanceof NotificationPopView)) pop = (View) pop.getParent();
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap. Idling for 400 ms
        // afterwards lets any delayed work from the tap run before the started activity is read.
        pop.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pop.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent opened = shadowOf(shown).getNextStartedActivity();
        assertEquals(MotorPushActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is JSON, so parsing it and reading id checks that 1002 from PUSH came through,
        // without tying the test to the exact string form.
        assertEquals("1002", com.google.gson.JsonParser.parseString(opened.getStringExtra(MotorPushActivity.INTENT_MAP_NAME))
                .getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void messageWhileTheAppIsNotRunningComesAsANotification() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty list of running processes makes the app look not running, which sends the
        // message down the notification path rather than the pop-up.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        receiveMessage();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // getSavedIntent reads back the intent that is wrapped in the notification's
        // PendingIntent.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MotorPushActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(PUSH, opens.getStringExtra(MotorPushActivity.INTENT_MAP_NAME));
    }

    @Test
    public void theNotificationGoesToAChannelTheAppMade() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        receiveMessage();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // A channel id only helps if the manager knows that channel, so the test checks both the
        // id on the notification and the channel lookup.
        assertNotNull("no channel for the push", shown.getChannelId());
        assertNotNull("the push's channel was never made", manager.getNotificationChannel(shown.getChannelId()));
    }
}
