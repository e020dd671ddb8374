package com.ralrarix.motorfans.modules.mine.history;

import com.ralrarix.motorfans.dbcache.entity.ViewedCacheEntityV150;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailDTO;

/** Makes the browsing-history rows (ViewedCacheEntityV150) that ViewHistoryCache keeps. */
public final class HistoryFactory {

    private HistoryFactory() {
    }

    /** The user's view of a question, now. */
    public static ViewedCacheEntityV150 newQuestionViewHistory(QuestionDetailDTO question, int uid) {
        ViewedCacheEntityV150 history = new ViewedCacheEntityV150();
        history.setUid(uid);
        history.setContentType(question.getType());
        history.setContentId(String.valueOf(question.getId()));
        history.setViewTime(System.currentTimeMillis());
        return history;
    }
}
