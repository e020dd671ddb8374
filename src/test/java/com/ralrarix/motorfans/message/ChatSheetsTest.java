/*
 * Covers two bottom sheets, each opened by a click and then found through
 * ShadowDialog.getLatestDialog. The chat test opens user 1001's chat with 1002, waits for the
 * title, and blocks the other user from the more sheet. The list test counts unread dots with
 * newCount, marks all read from the manage sheet, and counts again on a freshly built list so the
 * server's state is checked, not only the screen.
 */
package com.ralrarix.motorfans.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.AppLauncher;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ServerScreenTest;
import com.ralrarix.motorfans.message.chat.MessageNewListFragment;
import com.ralrarix.motorfans.message.vh.MessageNewListItemVH2;
import com.ralrarix.motorfans.message.widget.NewsManagerBottomSheetDialog;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The bottom sheets of the messages: the chat's "more" blocks the other user; the
 * conversation list's "all read" marks every private message read (on the server too).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatSheetsTest extends ServerScreenTest {

    @Test
    public void theChatsMoreSheetBlocksTheOtherUser() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(ChatDetailActivity.EXTRA_UID, 1002);
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
        // The title text arriving means the chat has loaded before its more button is used.
        AppLauncher.idleWhile(() -> chat.vUserTitleTV.getText().length() == 0);

        chat.findViewById(R.id.id_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ChatBottomDialog);
        sheet.findViewById(R.id.tv_black).performClick();
        // The sheet closes on the click itself, before the block request answers; the toast is
        // then awaited.
        assertFalse(sheet.isShowing());
        AppLauncher.idleWhile(() -> ShadowToast.getTextOfLatestToast() == null);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());

    }

    @Test
    public void theListsAllReadSheetMarksEveryConversationRead() throws InterruptedException {
        IUserInfoHolder.userInfo.uid = 1001;
        MessageNewListFragment list = showChatList();
        // User 1001 starts with one conversation showing the unread dot.
        assertEquals(1, newCount(list));

        // The list is a child of the news-tab fragment, which owns the manage button and the
        // bottom bar.
        IndexChatListFragment host = (IndexChatListFragment) list.getParentFragment();
        // Edit mode has to be entered first so the bottom bar's read button can be pressed.
        host.vRightLL.performClick();
        host.vBottomReadTV.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof NewsManagerBottomSheetDialog);
        assertTrue(shows(sheet.getWindow().getDecorView(), "将所有私信标为已读"));
        sheet.findViewById(R.id.tv_all_read).performClick();
        // Marking all read ends edit mode, so waiting on isEdit waits for the request to finish.
        AppLauncher.idleWhile(host::isEdit);
        assertFalse(host.isEdit());
        assertEquals(0, newCount(list));

        // A new list loads from the server, so zero here means the read state was saved there.
        assertEquals(0, newCount(showChatList()));
    }

    /**
     * Builds a host activity and the news-tab fragment, waits while the list is empty, then drains
     * the looper once more so work still queued on it has run before the list is returned.
     */
    private static MessageNewListFragment showChatList() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexChatListFragment fragment = IndexChatListFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppLauncher.idleWhile(fragment.chatFragment::checkDatesIsEmpty);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.chatFragment;
    }

    /** The conversations that show the unread dot. */
    private static int newCount(MessageNewListFragment list) {
        // Laid out first so the visible rows exist; only children created by this layout are
        // counted.
        layOut(list.recyclerView, 1080, 1920);
        int count = 0;
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.recyclerView.getChildViewHolder(list.recyclerView.getChildAt(i));
            // A row counts only if it is a MessageNewListItemVH2 with its vNewsTypeIV visible;
            // rows of any other holder type are skipped.
            if (row instanceof MessageNewListItemVH2
                    && ((MessageNewListItemVH2) row).vNewsTypeIV.getVisibility() == View.VISIBLE) count++;
        }
        return count;
    }
}
