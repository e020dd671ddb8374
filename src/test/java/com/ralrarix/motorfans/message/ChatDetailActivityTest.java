/*
 * Drives the chat page against a shared stub server started once for the class, with a plain
 * Application as the app class. Each test sets the signed-in uid and token on IUserInfoHolder,
 * opens the chat with one other uid, and polls with waitFor until the message list's adapter
 * reaches the expected count. What the page sent is checked either by reopening the chat or by
 * reading the server's store directly.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * The chat with one user: its messages load oldest first, a sent message is added and kept, and a
 * picked photo is uploaded and sent by its address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    /**
     * Polls up to 300 times, 50 ms apart, so about 15 s at most, draining the main looper each
     * round so callbacks posted to it run; on timeout it returns quietly and the assert after it
     * reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsAndSendsMessages() throws Exception {
        // The holder is static and shared, so each test sets the user itself before building the
        // page.
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.token = "tk-1001-6f1c2a";
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(ChatDetailActivity.EXTRA_UID, 1003);
        ChatDetailActivity activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.vRecyclerView.getAdapter().getItemCount() > 0);
        // The server holds one earlier message between users 1001 and 1003.
        assertEquals(1, activity.vRecyclerView.getAdapter().getItemCount());

        activity.edInput.setText("原厂的，带合格证");
        activity.findViewById(com.ralrarix.motorfans.R.id.tv_commit).performClick();
        waitFor(() -> activity.vRecyclerView.getAdapter().getItemCount() > 1);
        assertEquals(2, activity.vRecyclerView.getAdapter().getItemCount());
        // Sending clears the input once the message is added.
        assertEquals("", activity.edInput.getText().toString());

        // A second page built on the same intent loads both messages, so the sent one was kept by
        // the server and not only shown on screen.
        ChatDetailActivity again = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        waitFor(() -> again.vRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(2, again.vRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void sendingTheUsedMotorCardKeepsTheDraft() throws Exception {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.token = "tk-1001-6f1c2a";
        // The UsedMotorCard extra gives the page a listing to send as a card.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(ChatDetailActivity.EXTRA_UID, 1005)
                .putExtra(ChatDetailActivity.EXTRA_USED_MOTOR,
                        new ChatDetailActivity.UsedMotorCard("7", null, "复古街车 400", "2.6万", "1000"));
        ChatDetailActivity activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();

        activity.edInput.setText("还能再便宜点吗");
        // Sending the card adds one message and hides the card's row but leaves the typed draft
        // untouched.
        activity.mConfirmMotorTv.performClick();
        waitFor(() -> activity.vRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, activity.vRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.mUsedMotorRl.getVisibility());
        assertEquals("还能再便宜点吗", activity.edInput.getText().toString());
    }

    @Test
    public void aPickedPhotoIsSentByItsUploadedAddress() throws Exception {
        IUserInfoHolder.userInfo.uid = 1001;
        IUserInfoHolder.userInfo.token = "tk-1001-6f1c2a";
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(ChatDetailActivity.EXTRA_UID, 1004);
        ChatDetailActivity activity = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        File photo = new File(activity.getCacheDir(), "picked.png");
        // A real 40 by 30 PNG in the cache dir is the photo the picker returns below.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);

        activity.findViewById(com.ralrarix.motorfans.R.id.iv_photo_select).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The photo button starts a picker for result; answering it with RESULT_OK and the file's
        // URI makes the page upload the photo and send it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> activity.vRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, activity.vRecyclerView.getAdapter().getItemCount());

        // The server's store is read directly to see what the page sent.
        StubServer server = StubServer.startShared();
        // The image address of the message sent to 1004 must equal the name of an uploaded file,
        // so the message carries the upload's address rather than the local file.
        String img = server.store().items("pmsMessages").stream()
                .filter(m -> m.get("oppositeId").getAsInt() == 1004).findFirst().get().get("img").getAsString();
        assertTrue(img, server.store().items("community_uploads").stream()
                .anyMatch(u -> img.equals(u.get("name").getAsString())));
    }
}
