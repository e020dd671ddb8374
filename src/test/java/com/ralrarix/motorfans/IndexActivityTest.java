/*
 * Runs the guide flow end to end through one AppLauncher. A SplashActivity is started from the
 * launcher intent and sent down its guide path. The IndexActivity it would start is read from its
 * shadow and then launched. The test waits for the first page's picture, then jumps the ViewPager
 * to item 3. Skip must be hidden there, and the start view must open MTMainActivity and finish the
 * guide.
 */
package com.ralrarix.motorfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralrarix.motorfans.modules.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The guide pages, from the splash's guide path on a first launch: each page shows its picture;
 * the last one hides skip and offers the start, which opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest extends ServerScreenTest {

    @Test
    public void lastGuidePageStartsTheApp() throws InterruptedException {
        AppLauncher launcher = new AppLauncher();
        SplashActivity splash = (SplashActivity) launcher.start(launcher.launcherIntent());
        splash.navigate2GuidePage(true);
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), guide.getComponent().getClassName());

        IndexActivity index = (IndexActivity) launcher.start(guide);
        ImageView page = index.findViewById(R.id.id_imageview);
        // The picture is set some time after the activity is built, so the test waits for a
        // drawable before checking it.
        AppLauncher.idleWhile(() -> page.getDrawable() == null);
        assertNotNull("the guide page shows no picture", page.getDrawable());
        assertEquals(View.VISIBLE, index.jumpView.getVisibility());

        // Passing false skips the smooth scroll, so the page change is complete before the
        // visibilities are read on the next lines.
        index.viewPager.setCurrentItem(3, false);
        assertEquals(View.GONE, index.jumpView.getVisibility());
        assertEquals(View.VISIBLE, index.experienceView.getVisibility());
        index.experienceView.performClick();

        assertEquals(MTMainActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(index.isFinishing());
    }
}
