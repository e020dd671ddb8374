/*
 * Checks that RegisterActivity, given an eleven-digit phone number, asks the shared StubServer for
 * a code and then starts RegisterCodeVerifyActivity. The started intent shows up only after the
 * click has returned, so the test polls for it instead of reading it once.
 */
package com.ralrarix.motorfans.modules.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralrarix.motorfans.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Registering: a valid phone number gets a code from the server, then the code screen opens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void codeSentOpensTheCodeScreen() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.EXTRA_TOKEN, "register-test-token");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.register_et_phone)).setText("13800001234");
        activity.findViewById(R.id.register_btn_get_code).performClick();

        Intent next = null;
        // The loop polls up to 100 times, each time sleeping 50 ms, idling the main looper and
        // reading the next started intent. It stops at the first intent it finds, or gives up
        // after about 5 seconds.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        // The target is compared by its fully qualified class name string, not by a class literal.
        assertEquals("com.ralrarix.motorfans.modules.account.vcode.RegisterCodeVerifyActivity",
                next.getComponent().getClassName());
    }
}
