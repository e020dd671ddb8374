/*
 * Checks under Robolectric that the manager returned for an activity is not returned again once
 * that activity has been paused, stopped and destroyed.
 */
package com.fenrovio.libttad.reward;

import static org.junit.Assert.assertNotSame;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The cache keeps one reward-ad manager per activity, and lets it go when the activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedRewardCacheTest {

    @Test
    public void aDestroyedActivitysManagerIsNotKept() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FeedRewardManager manager = FeedRewardCache.INSTANCE.getManager(controller.get());
        controller.pause().stop().destroy();
        // assertNotSame compares identity, so a new manager or null passes and only the very same
        // object fails.
        assertNotSame(manager, FeedRewardCache.INSTANCE.getManager(controller.get()));
    }
}
