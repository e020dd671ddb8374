/*
 * Starts the configuration screen for style 1012 through newInstanceByIdsForMotorStyleConfig on a
 * bare host activity, then builds MotorsCompareV2Activity from the intent that call started. After
 * polling until the list is non-empty, it checks the title, a single head item and the group and
 * item row count. It also checks that the hide-alike bar is gone and that the first two rows have
 * different view types.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenderen.android.util.ApplicationContext;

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
 * A style's configuration page lists the style's configuration items under their groups, with the
 * style's head above.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorsCompareV2ActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Before
    public void initApplication() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsTheStylesConfigurationByGroup() throws InterruptedException {
        // A plain Activity serves only as the context whose started intent is captured.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MotorsCompareV2Activity.newInstanceByIdsForMotorStyleConfig(host, 1012);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The captured intent is reused to build the real screen, so the extras that
        // newInstanceByIdsForMotorStyleConfig puts in are exactly those the screen reads.
        ActivityController<MotorsCompareV2Activity> controller = Robolectric.buildActivity(MotorsCompareV2Activity.class, started);
        MotorsCompareV2Activity activity = controller.setup().get();
        // Polls until the configuration rows arrive from the server, for at most 100 rounds.
        for (int i = 0; i < 100 && activity.mRecyclerView.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("参数配置", activity.mTextTitle.getText().toString());
        // One head item for the single style passed in.
        assertEquals(1, activity.mRecyclerHead.getAdapter().getItemCount());
        // 4 groups and 10 items of 2024款 ABS版 in the server data.
        assertEquals(14, activity.mRecyclerView.getAdapter().getItemCount());
        // One style: nothing to hide as alike.
        assertEquals(View.GONE, activity.vHideContainerLL.getVisibility());
        // Row 0 is a group heading and row 1 an item, so their view types must differ.
        assertTrue(activity.mRecyclerView.getAdapter().getItemViewType(0) != activity.mRecyclerView.getAdapter().getItemViewType(1));
    }
}
