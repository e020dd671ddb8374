/*
 * Checks that VideoPreviewActivity, opened through newInstanceForResult with a path the media
 * retriever cannot read, finishes at once and shows its invalid-video toast.
 */
package com.ralrarix.motorfans.ugc.media.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralrarix.motorfans.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The preview of a local video as the publish pages open it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewActivityTest extends ServerScreenTest {

    @Test
    public void aFileThatIsNoVideoClosesThePreviewWithAToast() {
        String path = "/sdcard/DCIM/notes.txt";
        // Makes Robolectric's MediaMetadataRetriever throw for this path, so the page's metadata
        // read fails as it would for a file that is not a video.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException());
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // The starter only queues an intent on the opener; that intent then builds the page, so it
        // gets the extras newInstanceForResult put in, including the path.
        VideoPreviewActivity.newInstanceForResult(opener, 1, path, null, null, 15);
        VideoPreviewActivity page = Robolectric.buildActivity(VideoPreviewActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("无效的本地视频地址！", ShadowToast.getTextOfLatestToast());
    }
}
