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
import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The nearby page's "more activities": the city's tab lists that city's dealer activities from the
 * server (not another city's), with their kind and the "ended" mark on a finished one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityPagerActivityTest extends ServerScreenTest {

    @Test
    public void listsTheCitysActivities() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPagerActivity.newInstance(host, "郑州市", "河南省");
        Intent intent = shadowOf(host).getNextStartedActivity();

        ActivityPagerActivity activity = Robolectric.buildActivity(ActivityPagerActivity.class, intent).setup().get();
        assertTrue(showsExactly(activity.findViewById(android.R.id.content), "郑州市"));
        // the city's page (the first one; the province's page beside it lists the whole province)
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":0").requireView();
        AppLauncher.idleWhile(() -> !showsExactly(root, "新车到店品鉴会"));
        assertTrue(showsExactly(root, "新车到店品鉴会"));
        assertTrue(showsExactly(root, "品鉴"));
        assertFalse(showsExactly(root, "骑行安全公开课"));
        assertFalse(showsExactly(root, "已结束"));
    }
}
