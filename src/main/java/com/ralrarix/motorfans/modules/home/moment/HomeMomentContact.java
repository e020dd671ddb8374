/*
 * MVP contract for the home moment page: the presenter loads messages by page or refreshes, and
 * the view shows a message entity, an empty state or the unread count.
 */
package com.ralrarix.motorfans.modules.home.moment;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.home.bean.MessageEntity;

public class HomeMomentContact {
    public interface HomeMomentPresenter extends IBasePresenter<HomeMomentView> {
        void loadMessages(int page);

        void refresh();
    }

    public interface HomeMomentView extends ICommonView {
        void showMessages(MessageEntity entity);

        void showEmpty();

        void showUnreadCount(int messageTotal);
    }
}
