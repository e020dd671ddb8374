package com.ralrarix.motorfans.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ralrarix.motorfans.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The YouZan shop page: a goods page hides the title bar's title (the page shows its own), other
 * shop pages show it; back with no page history closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouZanActivityTest {

    private YouZanActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouZanActivity.class)
                .putExtra("u", url);
        return Robolectric.buildActivity(YouZanActivity.class, intent).setup().get();
    }

    @Test
    public void goodsPageHidesTheTitle() {
        YouZanActivity goods = open("https://h5.youzan.com/v2/goods/2fxq8m1");
        TextView title = goods.findViewById(R.id.view_text_title);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.view_image_share).getVisibility());

        YouZanActivity home = open(YouZanActivity.MALL_URL);
        assertEquals(View.VISIBLE, ((TextView) home.findViewById(R.id.view_text_title)).getVisibility());
    }

    @Test
    public void backWithoutHistoryCloses() {
        YouZanActivity activity = open(YouZanActivity.MALL_URL);
        activity.findViewById(R.id.img_back_round).performClick();
        assertTrue(activity.isFinishing());
        // Runs ButterKnife's posted re-enable of clicks, which a sandbox reset would otherwise drop.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
