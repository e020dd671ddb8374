/*
 * Both tests start the detail screen the way the app does: a plain host activity calls the
 * companion's newInstance with good id 101, and the intent it starts is fed to Robolectric to
 * build the real activity. They wait until the buy hint reads 领券购买, the sign the good's data is
 * bound, and lay the RecyclerView out 20000 px tall so every detail row exists. The first test
 * checks the price and the SKU picker. The second finds the media pager's video page and checks
 * that the play icon hides on play and comes back when the page turns.
 */
package com.ralrarix.motorfans.modules.mall.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.zenderen.android.util.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * A Taobao good's detail (route /mall/detail): the price after coupon and subsidy, the SKU rows,
 * and choosing a colour greys out the sizes no SKU of that colour has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallGoodDetailActivityTest extends ServerScreenTest {

    @Test
    public void showsTheGoodAndLimitsTheSizesToTheChosenColour() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, as the app's own startup sets this static field first.
        ApplicationContext.application = app;
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // newInstance returns no activity; it starts one from host, and the intent is read back
        // from the host's shadow.
        MallGoodDetailActivity.Companion.newInstance(host, "101");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MallGoodDetailActivity.class.getName(), intent.getComponent().getClassName());

        MallGoodDetailActivity activity = Robolectric.buildActivity(MallGoodDetailActivity.class, intent).setup().get();
        TextView buy = activity.findViewById(R.id.vBuyHintTV);
        AppLauncher.idleWhile(() -> !"领券购买".contentEquals(buy.getText()));
        assertEquals("领券购买", buy.getText().toString());
        RecyclerView list = activity.findViewById(R.id.vRV);
        // 20000 px tall so rows far down the page, such as the SKU picker, are bound.
        layOut(list, 1080, 20000);
        // 399 less the 50 coupon and the 20 subsidy.
        assertNotNull(findExactly(list, "¥329"));

        TextView black = findExactly(list, "哑光黑");
        TextView extraLarge = findExactly(list, "XL");
        // Before any colour is chosen, XL can be picked.
        assertTrue(extraLarge.isEnabled());
        black.performClick();
        // Runs the work the click posted before the list is laid out again.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list, 1080, 20000);
        // XL is looked up again after the relayout because the row may now be a new view; no 哑光黑
        // SKU has that size, so it is disabled.
        assertFalse(findExactly(list, "XL").isEnabled());
        // The chosen colour is echoed in the selection label.
        assertNotNull(findExactly(list, "已选“哑光黑”"));
    }

    @Test
    public void videoPausedByTurningThePageShowsThePlayIconAgain() throws InterruptedException {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MallGoodDetailActivity.Companion.newInstance(host, "101");
        MallGoodDetailActivity activity = Robolectric.buildActivity(MallGoodDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView buy = activity.findViewById(R.id.vBuyHintTV);
        // Same readiness signal as the first test: the buy hint has its final text.
        AppLauncher.idleWhile(() -> !"领券购买".contentEquals(buy.getText()));
        RecyclerView list = activity.findViewById(R.id.vRV);
        layOut(list, 1080, 20000);
        ViewPager pager = list.findViewById(R.id.vp_mall_detail_media);
        ViewGroup videoPage = null;
        // Scans the pager's attached pages for the one whose first child is a VideoView; if none
        // is attached, videoPage stays null and the next line throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (page.getChildAt(0) instanceof VideoView) videoPage = page;
        }
        // Index 2 relies on the page's child order, with the video first and the play icon third.
        View playIcon = videoPage.getChildAt(2);

        // Clicking the page starts playback, which hides the icon.
        videoPage.performClick();
        assertEquals(View.GONE, playIcon.getVisibility());
        // Turning to page 1 pauses the video and the icon must show again; false skips the
        // animation so the change happens at once.
        pager.setCurrentItem(1, false);
        assertEquals(View.VISIBLE, playIcon.getVisibility());
    }
}
