/*
 * A Robolectric test that starts the picture browser through ImageBrowseActivity.startActivity and
 * then builds the browser from the intent that the host activity recorded. It checks the pager
 * position and the "n/total" label before and after a page turn, and that the back view finishes
 * the activity.
 */
package com.ralrarix.motorfans.common.ui.widget.imgbrowse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.selectimg.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * The picture browser opens at the tapped picture, counts "n/total" as the pages turn, and back
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {

    @Test
    public void opensAtTheTappedPictureAndCountsThePages() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"}) {
            ImageItem item = new ImageItem();
            item.path = path;
            item.isSelect = true;
            items.add(item);
        }
        // Index 1 is zero-based, so the browser should open on the second of the three pictures,
        // and the label shows it one-based as 2/3.
        ImageBrowseActivity.startActivity(host, 1, items);

        // No activity is really started; Robolectric returns the intent that startActivity
        // recorded on the host, and building from it carries the index and the items across.
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView index = browser.findViewById(R.id.image_browse_index);
        PhotoViewPager pager = browser.findViewById(R.id.image_browse_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        // Passing false for smoothScroll makes the page change at once, so the label is asserted
        // as 3/3 without idling the looper.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", index.getText().toString());

        browser.findViewById(R.id.image_browse_back).performClick();
        assertTrue(browser.isFinishing());
    }
}
