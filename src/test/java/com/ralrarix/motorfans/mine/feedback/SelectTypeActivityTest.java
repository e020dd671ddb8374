/*
 * Opens the page the same way the code under test does, through SelectTypeActivity.newInstance2 on
 * a plain host activity, then builds the page from the intent that call started. The type passed
 * as 2 must come back as the checked button id in the types group. The typed text is then
 * submitted, and the test polls until the page finishes. Before each test the static application
 * and uid 7 are set, and after each test the uid goes back to 0.
 */
package com.ralrarix.motorfans.mine.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.util.ApplicationContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The car-database feedback of the brand pages: the caller's type is picked, and what the user
 * writes is sent; the screen closes once the server took it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectTypeActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void signIn() {
        // The plain Application from @Config is put into ApplicationContext.application before any
        // page is built.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        IUserInfoHolder.userInfo.uid = 7;
    }

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
    }

    @Test
    public void sendsTheFeedbackOfThePickedType() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectTypeActivity.newInstance2(host, 2, "11", "本田", "", "", "", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<SelectTypeActivity> controller = Robolectric.buildActivity(SelectTypeActivity.class, intent).setup();
        SelectTypeActivity activity = controller.get();
        RadioGroup types = activity.findViewById(R.id.feedback_types);
        // The checked button's id equals the type number given to newInstance2, so type 2 arrives
        // preselected.
        assertEquals(2, types.getCheckedRadioButtonId());
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("没有找到本田的新车型");
        activity.findViewById(R.id.feedback_submit).performClick();
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds plus idle time. Each pass
        // runs the main looper so the server reply can be delivered; if the page is still open
        // afterwards, the assert fails.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }
}
