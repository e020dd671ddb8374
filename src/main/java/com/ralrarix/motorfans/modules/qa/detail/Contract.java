/*
 * Defines the MVP contract for a question detail page. The presenter fetches the question, pages
 * through its answers and toggles collection for a user. The view renders those results and reacts
 * to load-more, empty, collect and publish events.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.base.LoadMoreLayout;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.qa.detail.bean.AnswerListDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailDTO;

public interface Contract {
    public interface View extends ICommonView {
        public abstract void displayQuestionDetail(QuestionDetailDTO dto);

        public abstract void displayAnswerList(int page, String digest, AnswerListDTO listDTO);

        public abstract void onNoMore2Load();

        /**
         * Takes the LoadMoreLayout retry listener type, while the presenter's fetch methods take
         * the module's global OnRetryClickListener.
         */
        public abstract void onLoadMoreError(LoadMoreLayout.OnRetryClickListener onRetryClickListener);

        public abstract void showDetailEmpty(String msg);


        public abstract void onCollectChangedEvent(CollectChangedEvent event);

        public abstract void onPublishSuccessEvent(PublishResultEvent event);

        public abstract void onQuestionCollected();

        public abstract void onQuestionUnCollected();
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * 默认页面大小
         */
        int DEFAULT_PAGE_SIZE = 20;

        public abstract void fetchQuestionDetail(int id, OnRetryClickListener onRetryClickListener);

        //userId 如果是登录过的，可以传用户id
        public abstract void fetchAnswers(int userId, int id, String digest, OnRetryClickListener onRetryClickListener);

        public abstract void toggleCollect(int id,int goodsType,int userId);

    }

}
