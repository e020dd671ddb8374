/*
 * Opens the style configuration screen through MotorStyleConfigActivity.newInstance with styles
 * 1011 and 1012 of model 101 on a bare host. It rebuilds the started intent as the real activity
 * and waits with AppLauncher.idleWhile until the pager has an adapter. It then checks one tab per
 * style, the 14 rows of the first style's page and the more button. That button starts
 * MotorsCompareV2Activity with both ids in their original order.
 */
package com.ralrarix.motorfans.modules.carbarn.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The coupon page's configuration link (model 101, styles 1011 and 1012) shows a tab per style with
 * the style's configuration; the more button puts the styles side by side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorStyleConfigActivityTest extends ServerScreenTest {

    @Test
    public void showsATabPerStyleAndComparesThem() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The ids list is mutable because newInstance takes an ArrayList. The last two arguments
        // are the model id 101 and the value 1.
        MotorStyleConfigActivity.newInstance(host, new ArrayList<>(Arrays.asList(1011, 1012)), 101, 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        MotorStyleConfigActivity activity = Robolectric.buildActivity(MotorStyleConfigActivity.class, started).setup().get();
        // Waits on the pager's adapter, which is set only once the styles have been loaded.
        AppLauncher.idleWhile(() -> activity.mViewPager.getAdapter() == null);

        assertEquals(2, activity.mViewPager.getAdapter().getCount());
        assertTrue(showsExactly(activity.mTabLayout, "2024款 标准版"));
        assertTrue(showsExactly(activity.mTabLayout, "2024款 ABS版"));
        // The first style's page: 4 groups and 10 items in the server data.
        RecyclerView page = (RecyclerView) activity.mViewPager.getChildAt(0);
        assertEquals(14, page.getAdapter().getItemCount());

        activity.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent compare = shadowOf(activity).getNextStartedActivity();
        assertEquals(MotorsCompareV2Activity.class.getName(), compare.getComponent().getClassName());
        // Order matters: the compare screen gets [1011, 1012], the same order as passed to
        // newInstance.
        assertEquals(Arrays.asList(1011, 1012), compare.getIntegerArrayListExtra("extra_int_list_ids"));
    }
}
