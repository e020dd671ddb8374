/*
 * Fills a fake MediaStore with MatrixCursors whose picture paths point to small temp files. It
 * signs in a user with a phone number and opens SelectPublishActivity. It then follows the picker
 * request the publish screen starts for a result into SelectMediaActivity. The tests tap grid
 * cells and read the count tip. The publish test hands the picker's result back to the publish
 * screen and opens the QuickPublishActivity that follows. It then runs PublishService by hand
 * until the success toast appears.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.edit.PublishService;
import com.ralrarix.motorfans.edit.QuickPublishActivity;
import com.ralrarix.motorfans.edit.SelectPublishActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The media picker of the publish screen's photo button: the pictures picked on the phone go to
 * the moment editor, which publishes them (uploaded to the server) with the text; at most nine
 * pictures, and a video only alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectMediaActivityTest extends ServerScreenTest {

    /**
     * Gives each test a fresh directory for the files whose paths go into the cursors.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void signOut() {
        IUserInfoHolder.userInfo.uid = 0;
        // The mobile is cleared too, because openPicker sets it.
        IUserInfoHolder.userInfo.mobile = null;
    }

    /**
     * Holds the publish screen between openPicker and the test, so the picker's result can be
     * delivered back to it.
     */
    private SelectPublishActivity publish;
    /**
     * The picker request the publish screen started; its intent both builds the picker and is used
     * to return the result.
     */
    private ShadowActivity.IntentForResult pick;

    /** Signs a user with a phone in, fills the phone's media store and opens the picker as the publish screen does. */
    private SelectMediaActivity openPicker(int pictures, Object[]... videos) throws IOException {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.mobile = "13800000000";
        // Each picture row has path, bucket and date; with pictures = 2 the rows are p0.jpg dated
        // 100 and p1.jpg dated 101, each a three-byte file.
        MatrixCursor pictureRows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED});
        for (int i = 0; i < pictures; i++) {
            File picture = folder.newFile("p" + i + ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            pictureRows.addRow(new Object[]{picture.getPath(), "Camera", 100L + i});
        }
        // Video rows add a duration column; each varargs array is one row in the order path,
        // bucket, date, duration.
        MatrixCursor videoRows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DURATION});
        for (Object[] video : videos) {
            videoRows.addRow(video);
        }
        mediaStore(pictureRows, videoRows);

        publish = Robolectric.buildActivity(SelectPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectPublishActivity.class).putExtra("t", "")).setup().get();
        publish.findViewById(R.id.tv_photo).performClick();
        // The photo button starts the picker for a result; the request is kept so the result can
        // be returned later.
        pick = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(SelectMediaActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from that same intent, as if the system had launched it.
        SelectMediaActivity picker = Robolectric.buildActivity(SelectMediaActivity.class, pick.intent).setup().get();
        // Laying out the grid creates the child views that tap clicks.
        layOut(picker.findViewById(R.id.recycler_view), 1080, 1920);
        return picker;
    }

    /** The phone's media store: its pictures and its videos, as the picker asks for them. */
    private static void mediaStore(MatrixCursor pictures, MatrixCursor videos) {
        // Routes the MediaStore authority to this provider for the test's content resolver.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                // Only the external video URI gets the video cursor; every other URI gets the
                // pictures, and projection, selection and sort order are ignored.
                return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? videos : pictures;
            }

            @Override
            public String getType(Uri uri) {
                // The remaining operations do nothing.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    /**
     * Clicks the grid's child view at the given index among the laid-out children.
     */
    private static void tap(SelectMediaActivity picker, int cell) {
        ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(cell).performClick();
    }

    private static String count(SelectMediaActivity picker) {
        return ((TextView) picker.findViewById(R.id.tv_count_tip)).getText().toString();
    }

    @Test
    public void publishesThePicturesPickedForAMoment() throws Exception {
        SelectMediaActivity picker = openPicker(2);
        tap(picker, 0);
        tap(picker, 1);
        // The tip reads picked/maximum.
        assertEquals("2/9", count(picker));
        picker.findViewById(R.id.tv_complete).performClick();
        assertTrue(picker.isFinishing());

        // Passes the picker's result code and intent back to the publish screen, as the system
        // would.
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent opened = shadowOf(publish).getNextStartedActivity();
        assertEquals(QuickPublishActivity.class.getName(), opened.getComponent().getClassName());
        QuickPublishActivity editor = Robolectric.buildActivity(QuickPublishActivity.class, opened).setup().get();
        // The editor's adapter reports two items after the two picked pictures.
        assertEquals(2, ((RecyclerView) editor.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ((EditText) editor.findViewById(R.id.edit_content)).setText("新买的头盔");
        editor.findViewById(R.id.tv_publish).performClick();
        // Runs the work the publish click posted, including the service start that is read next.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services but does not run them, so the service is built from
        // the recorded intent and given one start command.
        Robolectric.buildService(PublishService.class, shadowOf(editor).getNextStartedService()).create().startCommand(0, 1);
        // Keeps idling until the success toast appears.
        AppLauncher.idleWhile(() -> !"发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takesAtMostNinePicturesAndAVideoOnlyAlone() throws Exception {
        // Ten pictures dated 100 to 109 and one video dated 50; the test expects the video at cell
        // 10, after the ten picture cells.
        SelectMediaActivity picker = openPicker(10, new Object[]{folder.newFile("v.mp4").getPath(), "Camera", 50L, 10_000L});
        // The tenth tap is refused with a toast, and the count stays at nine.
        for (int cell = 0; cell < 10; cell++) {
            tap(picker, cell);
        }
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("9/9", count(picker));

        // With nine pictures already picked, the video is refused and the count is unchanged.
        tap(picker, 10);
        assertEquals("视频只能单独选择一个", ShadowToast.getTextOfLatestToast());
        assertEquals("9/9", count(picker));
    }
}
