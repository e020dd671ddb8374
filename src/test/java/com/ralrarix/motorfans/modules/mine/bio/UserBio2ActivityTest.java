/*
 * Opens the profile of user 1001 and waits until the stub server's name, rider_wang, is shown. It
 * then checks the fan count, the default avatar, and the sticky bar's name and follow button after
 * scrolling. Last, it checks that tapping the fan count opens the fans page with the user's uid
 * and type extras.
 */
package com.ralrarix.motorfans.modules.mine.bio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A user's profile shows the server's bio of the user, and its fan count opens the user's fans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserBio2ActivityTest {

    @BeforeClass
    public static void startServer() {
        // The profile and its bio are loaded from this shared server. It is started once for the
        // whole class.
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        // Assigned before each test because @Config installs a plain Application rather than the
        // app's own class.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheUsersBioAndOpensTheirFans() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBio2Activity.class)
                .putExtra("extra_int_uid", 1001);
        UserBio2Activity activity = Robolectric.buildActivity(UserBio2Activity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // contentEquals compares the CharSequence directly, so the wait ends as soon as the bound
        // text equals rider_wang.
        AppLauncher.idleWhile(() -> !"rider_wang".contentEquals(name.getText()));
        assertEquals("rider_wang", name.getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_fan_count)).getText().toString());
        // The server's avatar is empty: the default avatar shows in its place.
        assertNotNull(((ImageView) activity.findViewById(R.id.bio_user_avatar)).getDrawable());
        // The bar's follow button shows with the user's name once the header (with its own) has scrolled away.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.bio_nav_btn_follow).getVisibility());
        android.view.View scroll = activity.findViewById(R.id.bio_sticky_nested_scrolling_view);
        // The visibilities are asserted right after scrollTo, with no idling, so they must change
        // within the scroll call itself.
        scroll.scrollTo(0, scroll.getHeight());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.bio_nav_tv_name).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.bio_nav_btn_follow).getVisibility());

        activity.findViewById(R.id.view_fans).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The fans page is checked by its class name given as a string.
        assertEquals("com.ralrarix.motorfans.mine.KFollowFansPageActivity", opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("extra_int_uid", 0));
        // The default of -1 makes a missing extra fail; the fan count must send type 1.
        assertEquals(1, opened.getIntExtra("extra_int_type", -1));
    }
}
