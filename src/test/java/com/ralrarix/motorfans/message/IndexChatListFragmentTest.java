/*
 * Starts the shared stub server once for the class, then hosts the news-tab fragment in a bare
 * FragmentActivity as user 1001. It waits for the inner message list to leave its empty state
 * before checking the loaded count and the title, then clicks the manage button and checks the
 * edit state, the button's new label and the bottom bar.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.message.chat.MessageNewListFragment;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The main screen's news tab: the signed-in user's conversations load from the server (newest
 * first), and the manage button switches the list into edit mode with the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndexChatListFragmentTest {

    @BeforeClass
    public static void startServer() {
        StubServer.startShared();
    }

    @Test
    public void showsConversationsAndEditMode() throws Exception {
        IUserInfoHolder.userInfo.uid = 1001;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexChatListFragment fragment = IndexChatListFragment.Companion.newInstance();
        // commitNow makes the fragment and its chatFragment available before the next line reads
        // them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        MessageNewListFragment list = fragment.chatFragment;
        // Idles while the list is empty; user 1001 has two conversations on the stub server.
        AppLauncher.idleWhile(() -> list.checkDatesIsEmpty());
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("私信", fragment.vTitleTV.getText().toString());

        // The same button enters edit mode and changes its own label.
        fragment.vRightLL.performClick();
        assertTrue(fragment.isEdit());
        assertEquals("完成", fragment.vRightTV.getText().toString());
        assertEquals(View.VISIBLE, fragment.vBottomRL.getVisibility());
    }
}
