package com.ralrarix.motorfans.modules.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.util.IntentUtil;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * A feed card's essay opens the detail page (through the app's router), which shows the post from
 * the server: its title, author, text and counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailActivity2Test {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheEssayOpenedFromTheFeed() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toIntent(host, "1005", "essay_detail");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), intent.getComponent().getClassName());

        DetailActivity2 activity = Robolectric.buildActivity(DetailActivity2.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        for (int i = 0; i < 100 && !shows(root, "春季摩旅路线推荐"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shows(root, "春季摩旅路线推荐：沿海公路一日游"));
        assertTrue(shows(root, "骑士阿杰"));
        assertTrue(shows(root, "沿海公路一路向南"));
        assertTrue(shows(root, "评论 3"));
    }
}
