/*
 * Opens ImagePreviewActivity the way a caller does: newInstance is called from a plain host
 * activity, and the screen is built from the intent it starts. threePictures supplies three images
 * and one author, and open passes index 1 together with the onlyPreview flag. Each test then reads
 * the views the screen filled from that data.
 */
package com.ralrarix.motorfans.modules.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture preview as a feed opens it: at the tapped picture, "i/n" follows the paging, the
 * arrows page, the author is named; a plain preview hides the author bar and "more".
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /**
     * Builds three images, p1 to p3, and one author with id 7 through the DTO's builder. The id
     * "12" and type "moment_detail" are passed as the builder takes them.
     */
    private static AllImagesDto threePictures() {
        List<ImageEntity> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            ImageEntity image = new ImageEntity();
            image.imgUrl = "https://img.example/p" + i + ".jpg";
            images.add(image);
        }
        AuthorEntity author = new AuthorEntity();
        author.autherid = 7;
        author.auther = "骑士阿飞";
        return AllImagesDto.newBuilder().id("12").type("moment_detail").images(images).userInfo(author).build();
    }

    /**
     * Index 1 is zero-based, so the preview opens on the second of the three pictures, which is
     * why the index first reads "2/3".
     */
    private static ImagePreviewActivity open(boolean onlyPreview) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.newInstance(opener, threePictures(), 1, onlyPreview);
        Intent started = shadowOf(opener).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
    }

    @Test
    public void pagesThroughThePicturesFromTheTappedOne() {
        ImagePreviewActivity page = open(false);
        TextView index = page.findViewById(R.id.tv_index);
        assertEquals("2/3", index.getText().toString());

        // One tap on the right arrow moves from "2/3" to "3/3". On the last picture the right
        // arrow is hidden, so its visibility is GONE.
        page.findViewById(R.id.img_display_img_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", index.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.img_display_img_right).getVisibility());

        InteractiveFloatView author = page.findViewById(R.id.floatView);
        assertEquals("骑士阿飞", author.getAuthor().toString());
    }

    @Test
    public void aPlainPreviewShowsOnlyThePictures() {
        // With onlyPreview true, both the author bar and the "more" button must be GONE.
        ImagePreviewActivity page = open(true);
        assertEquals(View.GONE, page.findViewById(R.id.floatView).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.img_more).getVisibility());
    }
}
