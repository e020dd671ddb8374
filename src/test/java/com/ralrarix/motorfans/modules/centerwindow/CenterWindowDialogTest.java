/*
 * Checks CenterWindowDialog's listener calls for a banner. The dialog is built in a bare activity
 * with the banner, and each listener method records its event in a list. The test shows the dialog
 * and then clicks its close button, running the main looper after each step. It then expects the
 * dialog closed and exactly the events show then closed, with no click.
 */
package com.ralrarix.motorfans.modules.centerwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;

import com.zenderen.android.util.ApplicationContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The center pop-up of a banner: it tells its listener it is shown, and the close button tells the
 * listener and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterWindowDialogTest {

    @Before
    public void appContext() {
        // as the app's Application does when it starts
        ApplicationContext.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheBannerAndClosesOnTheCloseButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerEntity banner = new BannerEntity();
        banner.bannerId = 8001;
        banner.pic = "";
        banner.link = "https://www.example.com/guide";
        banner.type = "link";

        // The list keeps the order of the listener's calls, which the assertions at the end check.
        final List<String> events = new ArrayList<>();
        CenterWindowDialog dialog = new CenterWindowDialog(activity, banner);
        dialog.setOnActionListener(new CenterWindowDialog.OnActionListener() {
            @Override
            public void onActionShow() {
                events.add("show");
            }

            @Override
            public void onActionClick() {
                events.add("click");
            }

            @Override
            public void onActionClosed() {
                events.add("closed");
            }
        });
        dialog.show();
        // Runs posted work so any show callback queued by the dialog is delivered before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        // Exactly two events: the close button must report closing without reporting a click, and
        // after the show event.
        assertEquals(2, events.size());
        assertEquals("show", events.get(0));
        assertEquals("closed", events.get(1));
    }
}
