package com.ralrarix.motorfans.modules.home.near.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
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
 * The nearby page's "more activities": the city's tab lists that city's dealer activities from the
 * server (not another city's), with their kind and the "ended" mark on a finished one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityPagerActivityTest {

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
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view.isShown();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listsTheCitysActivities() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPagerActivity.newInstance(host, "郑州市", "河南省");
        Intent intent = shadowOf(host).getNextStartedActivity();

        ActivityPagerActivity activity = Robolectric.buildActivity(ActivityPagerActivity.class, intent).setup().get();
        assertTrue(shows(activity.findViewById(android.R.id.content), "郑州市"));
        // the city's page (the first one; the province's page beside it lists the whole province)
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":0").requireView();
        for (int i = 0; i < 100 && !shows(root, "新车到店品鉴会"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shows(root, "新车到店品鉴会"));
        assertTrue(shows(root, "品鉴"));
        assertFalse(shows(root, "骑行安全公开课"));
        assertFalse(shows(root, "已结束"));
    }
}
