/*
 * Declares the contract of a paged video list screen: the presenter fetches pages of video items
 * and an article's brief info, and hands results back through the view's append and set callbacks,
 * with a retry hook when a load-more fails.
 */
package com.ralrarix.motorfans.modules.video.list;

import android.view.animation.Interpolator;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.base.LoadMoreLayout;
import com.ralrarix.motorfans.modules.detail.bean.ArticleBriefBean;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;

import java.util.List;

interface Contact {
    interface View extends ICommonView {
        String BUNDLE_SERIALIZABLE_VIDEO_ITEM = "bundle_serializable_video_item";
        String BUNDLE_INT_CUR_PLAYBACK_TIME = "bundle_int_cur_playback_time";

        void appendVideos(List<VideoListItemBean> videos);

        void setVideos(List<VideoListItemBean> videos);

        void onLoadMoreError(LoadMoreLayout.OnRetryClickListener retryClickListener);

        /**
         * Fields in an interface are implicitly public static final, so this is one shared
         * constant for every implementer, not per-view state.
         */
        Interpolator rvScrollInterpolator = null;

        void onGetArticleBriefInfo(ArticleBriefBean bean);
    }

    interface Presenter extends IBasePresenter<View> {
        int PAGE_SIZE = 20;

        void fetchVideos(int itemId, int page, OnRetryClickListener errorTipListener);

        void queryArticleBriefInfo(int articleId);

        void onPause();
    }
}
