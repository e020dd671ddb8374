/*
 * Robolectric tests of SelectPublishActivity, run against one StubServer started for the whole
 * class. The first test waits for the rank data to replace the no-data text with the avatar row
 * and checks the top rider's distance. It then checks that 拍摄 asks for permissions through a
 * bridge activity, and that the back view finishes the screen. The second test takes the screen
 * through pause and back without answering the video guide, and counts the guides in the decor
 * view, which must be exactly one.
 */
package com.ralrarix.motorfans.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.view.VideoGuideView;
import com.zenderen.android.util.ApplicationContext;

import org.litepal.LitePal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The publish screen of the main screen's publish button: it shows the week's riding rank from
 * the server (the first three riders, their distance in km), and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectPublishActivityTest {

    /**
     * One shared StubServer serves every test here, and it is running before any activity makes
     * its rank request.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void showsTheWeeksRidingRank() throws Exception {
        // Both holders are set before buildActivity because setup() drives the activity from
        // onCreate through onResume, and anything those steps reach must find them ready.
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPublishActivity.class)
                .putExtra("t", "");
        SelectPublishActivity activity = Robolectric.buildActivity(SelectPublishActivity.class, intent).setup().get();
        // The looper is pumped while the no-data text is visible, that is, until the rank response
        // has arrived and been shown.
        AppLauncher.idleWhile(() -> activity.noRankDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.noRankDataText.getVisibility());
        assertEquals(View.VISIBLE, activity.rankAvatarLayout.getVisibility());
        // 0.5 is the first rider's distance in km, as the screen formats it from the server's rank
        // data.
        assertEquals("0.5", ((TextView) activity.findViewById(R.id.number_1)).getText().toString());

        // 拍摄 asks for the camera, microphone and storage that the manifest declares
        activity.findViewById(R.id.tv_take).performClick();
        // The permission request's activity is read from the application's shadow rather than the
        // activity's, and the loop idles until one shows up there.
        AppLauncher.idleWhile(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        assertEquals("com.yanzhenjie.permission.bridge.BridgeActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theVideoGuideShowsOnceWhenThePageComesBack() {
        ApplicationContext.application = RuntimeEnvironment.getApplication();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPublishActivity.class)
                .putExtra("t", "");
        ActivityController<SelectPublishActivity> controller = Robolectric.buildActivity(SelectPublishActivity.class, intent).setup();
        // the user leaves without answering the guide and comes back
        controller.pause().stop().restart().start().resume();
        // Only the decor view's direct children are counted, so a second guide added when the
        // screen came back would make the count 2.
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int guides = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof VideoGuideView) guides++;
        }
        assertEquals(1, guides);
    }
}
