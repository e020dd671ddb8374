package com.ralrarix.motorfans.modules.detail.mvp;

import com.ralrarix.motorfans.modules.detail.bean.ArticleDetailBean;
import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;

/** The detail page of a post (DetailActivity2) and its presenter. */
public interface DetailContract {

    interface CoreView extends ICommonView {
        void showDetail(ArticleDetailBean data);

        /** The post can't be shown (gone, or the request failed): msg says why. */
        void showDetailEmpty(String msg);

        /** The user's praise of the post changed (1 praised) and its count with it. */
        void onPraiseChanged(int praise, int praiseCount);

        /** The user collected (1) or uncollected (0) the post. */
        void onCollectChanged(int collectState);
    }

    interface Presenter extends IBasePresenter<CoreView> {
        void queryDetail();

        /** Praises the post, or takes the praise back. */
        void praise();

        /** Collects the post, or uncollects it. */
        void collect();
    }
}
