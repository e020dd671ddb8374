package com.ralrarix.motorfans.modules.mine.follow;

import com.ralrarix.motorfans.view.FollowStatusView;
import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.IBaseView;

import java.util.List;

/**
 * The followed-things lists of a user (tags, topics, cars) and their presenter.
 */
public interface Contact {

    interface View extends IBaseView {
        /** A page of the list, as list items. */
        void displayDatas(List data);

        void displayError();
    }

    interface Presenter extends IBasePresenter<View> {
        /** Page {@code page} of the things that user {@code id} follows; {@code urlTail} names the kind. */
        void fetchFolloList(int page, String id, String urlTail);

        void follow(String uid, FollowStatusView view);

        void unFollow(String uid, FollowStatusView view);

        void deleteTopicInfobyid(String id, String tab);

        void deleteCarInfobyid(String id);
    }
}
