/*
 * Opens a plain activity, then broadcasts the push library's message-received action with a title,
 * a message and a JSON extra. The broadcast is sent to the app's own package. After the looper is
 * drained, a NotificationPopView should appear in the activity's window and show both texts. A
 * down-and-up touch on it, followed by 400 ms of looper time, should start MotorPushActivity and
 * remove the pop from the window.
 */
package com.ralrarix.motorfans.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.MotorPushActivity;
import com.ralrarix.motorfans.view.NotificationPopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A push message that comes while the app runs drops down over the page in front (the receiver
 * that the app registers for it); a tap opens the push.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest extends ServerScreenTest {

    /**
     * Searches depth first, in child order, and returns the first NotificationPopView found. It
     * returns null if the tree has none.
     */
    private static NotificationPopView pop(View view) {
        if (view instanceof NotificationPopView) return (NotificationPopView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NotificationPopView found = pop(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsAPushOverThePageInFront() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = page.getWindow().getDecorView();
        // No pop is in the window before the broadcast, so the pop that appears later comes from
        // the broadcast.
        assertNull(pop(decor));

        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in the app's own package, so the receiver the
        // app registers gets it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.TITLE", "你关注的车型降价了")
                .putExtra("cn.jpush.android.MESSAGE", "春风 450SR 直降2000元")
                .putExtra("cn.jpush.android.EXTRA", "{\"relationType\":\"user_detail\",\"id\":\"1002\",\"notifyId\":\"8\"}"));
        // Broadcast delivery and the pop's creation happen on the main looper, so they are done
        // once it has been drained.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationPopView shown = pop(decor);
        assertNotNull(shown);
        assertTrue(shows(shown, "你关注的车型降价了"));
        assertTrue(shows(shown, "春风 450SR 直降2000元"));

        long now = SystemClock.uptimeMillis();
        // The down and up events share the same down time and the same point, 10 by 10, with the
        // up 50 ms later. Together they form a tap rather than a drag.
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // idleFor advances the main looper's clock by 400 ms and runs the tasks due by then. The
        // tap's start of the push page and the pop's removal are both expected within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent push = shadowOf(page).getNextStartedActivity();
        assertEquals(MotorPushActivity.class.getName(), push.getComponent().getClassName());
        assertNull(pop(decor));
    }
}
