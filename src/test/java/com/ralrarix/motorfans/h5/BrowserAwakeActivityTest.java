/*
 * A Robolectric test that fires a browsable VIEW intent on the app's own scheme through
 * AppLauncher and checks which activity it resolves to. BrowserAwakeActivity must read the JSON in
 * the params query, start the user profile named by relationType user_detail with relatedId passed
 * as an int uid, and finish.
 */
package com.ralrarix.motorfans.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's jump link, opened from a browser, wakes the app on the content its params name. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAwakeActivityTest extends ServerScreenTest {

    @Test
    public void appLinkOpensTheContentItNames() {
        // Uri.encode escapes the JSON so that it survives as a single params query value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("motor://com.ralrarix.fans/?params="
                + Uri.encode("{\"relationType\":\"user_detail\",\"relatedId\":\"1002\"}")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity awake = new AppLauncher().start(link);
        assertEquals(BrowserAwakeActivity.class, awake.getClass());

        Intent opened = shadowOf(awake).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity", opened.getComponent().getClassName());
        assertEquals(1002, opened.getIntExtra("extra_int_uid", 0));
        assertTrue(awake.isFinishing());
    }
}
