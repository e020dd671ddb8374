/*
 * The View holds a success and an error callback matching each of the Presenter's three requests
 * (mark all read, delete conversations, load a chat page); pmsIds carries all conversations to
 * delete in one string.
 */
package com.ralrarix.motorfans.message.chat;

import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.zenderen.android.mvp.ICommonView;

import java.util.List;

/** The private-message list page and its presenter. */
public interface Contact {

    interface View extends ICommonView {
        void showAllRead();

        void showAllReadError();

        void notifyDelete();

        void notifyDeleteError();

        void showMessageError();

        void showNewsList(List<MessageChatEntityItem> news);
    }

    interface Presenter {
        void httpAllRead(String type);

        void httpDelete(String pmsIds);

        void httpGetChatList(int pageIndex);
    }
}
