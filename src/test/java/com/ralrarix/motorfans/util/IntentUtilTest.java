/*
 * Calls both forms of IntentUtil.toIntent and reads the activity each one queued on the shadow
 * application. An id with type "user_detail" should start the user page with the id as an int
 * extra. A ContentBean of type "link" should start the web page with its link as the "url" extra.
 * An unknown type should start nothing.
 */
package com.ralrarix.motorfans.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The content router: a type opens its screen with the id, a web link opens the web page, an unknown type nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentUtilTest {

    /**
     * Every test routes through the application context, so started activities are read from this
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void userDetailOpensTheUserPageWithTheUid() {
        IntentUtil.toIntent(app, "1003", "user_detail");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity", started.getComponent().getClassName());
        // The id goes in as the string "1003" and must come out as the int extra 1003; the 0
        // default is returned only if the extra is missing.
        assertEquals(1003, started.getIntExtra("extra_int_uid", 0));
    }

    @Test
    public void sharedLinkOpensItsWebPage() {
        ContentBean bean = new ContentBean();
        bean.type = "link";
        bean.link = "https://www.example.com/ride-week";
        bean.content = "骑行周";
        // Only type, link and content are set on the bean, and the link must reach the web page
        // unchanged.
        IntentUtil.toIntent(app, bean);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ralrarix.motorfans.home.WebActivity", started.getComponent().getClassName());
        assertEquals("https://www.example.com/ride-week", started.getStringExtra("url"));
    }

    @Test
    public void unknownTypeOpensNothing() {
        IntentUtil.toIntent(app, "7", "no_such_type");
        // getNextStartedActivity returns null when nothing was queued, which is the expected
        // result for a type the router does not know.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
