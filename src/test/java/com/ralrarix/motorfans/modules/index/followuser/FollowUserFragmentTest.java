/*
 * Signs a user in through the static user info, hosts the home fragment in a bare activity,
 * switches its pager to the follow page and polls until both the hot-circles row and a followed
 * circle's post render. It then clicks a circle in that row and checks which activity the click
 * starts.
 */
package com.ralrarix.motorfans.modules.index.followuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab's "关注" page of a signed-in user: the followed circles' posts from the server under
 * the hot-circles row, whose circle opens the circle's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowUserFragmentTest extends ServerScreenTest {

    @Test
    public void showsTheFollowedCirclesPostsUnderTheHotCircles() throws InterruptedException {
        // Set before the fragment is built so the page is built for a signed-in user.
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragmentV2.newInstance()).commitNow();
        View root = activity.findViewById(android.R.id.content);
        ViewPager pager = root.findViewById(R.id.fg_index_viewpager);
        // Confirms page 0 is the follow page before switching to it by index.
        assertEquals("关注", pager.getAdapter().getPageTitle(0).toString());
        // false turns the page without the smooth-scroll animation.
        pager.setCurrentItem(0, false);

        // At most 100 rounds of 50 ms, about 5 seconds, each running the main looper and laying
        // out 1080×6000; the tall height gets rows below the hot-circles row bound. A timeout does
        // not fail here; the asserts below do.
        for (int i = 0; i < 100 && !(shows(root, "热门话题") && shows(root, "春季摩旅路线推荐")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            layOut(root, 1080, 6000);
        }
        RecyclerView list = root.findViewById(R.id.follow_user_rv);
        assertTrue(shows(list, "热门话题"));
        assertTrue(shows(list, "春季摩旅路线推荐"));

        // Clicks the view showing the circle's name directly, so that view itself must carry the
        // click listener.
        find(list, "改装").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortTopicDetailActivity.class.getName(), opened.getComponent().getClassName());
    }
}
