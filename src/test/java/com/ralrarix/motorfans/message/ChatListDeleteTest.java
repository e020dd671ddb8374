/*
 * Hosts the news-tab fragment in a bare FragmentActivity, waits for its inner message list to load
 * user 1002's conversations from the stub server, then enters edit mode and presses delete twice.
 * The first press, with nothing checked, must neither toast nor change the list; the second, after
 * the row's checkbox is clicked, must remove the conversation.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.chat.MessageNewListFragment;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Deleting conversations in the news tab's edit mode: with none checked nothing is sent; deleting
 * the last one empties the list and leaves edit mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatListDeleteTest extends ServerScreenTest {

    @Test
    public void deletesOnlyCheckedConversations() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1002;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexChatListFragment fragment = IndexChatListFragment.Companion.newInstance();
        // commitNow attaches the fragment at once, so its child list fragment is there to read on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MessageNewListFragment list = fragment.chatFragment;
        // Waits while the list is still empty; user 1002 has one conversation on the server.
        AppLauncher.idleWhile(list::checkDatesIsEmpty);
        assertEquals(1, list.adapter.getItemCount());

        fragment.vRightLL.performClick();
        fragment.vDeleteTV.performClick();
        // No toast and an unchanged count mark that nothing was deleted.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.adapter.getItemCount());

        // The row's view exists only after the recycler view is laid out.
        layOut(list.recyclerView, 1080, 1920);
        list.recyclerView.getChildAt(0).findViewById(R.id.checkbox).performClick();
        fragment.vDeleteTV.performClick();
        // Waits until the list is empty again, then expects the success toast and the fragment out
        // of edit mode with its bottom bar hidden.
        AppLauncher.idleWhile(() -> !list.checkDatesIsEmpty());
        assertEquals("消息删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.isEdit());
        assertEquals(View.GONE, fragment.vBottomRL.getVisibility());
        assertTrue(list.checkDatesIsEmpty());
    }
}
