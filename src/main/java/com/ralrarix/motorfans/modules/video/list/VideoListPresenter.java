/*
 * Loads two things for a video list view through VideosApi: the videos that follow an opening
 * item, and the opening article's brief info. Both requests run on the IO schedulers and are
 * registered with addDisposable. The user id is sent only when the user is logged in. Results that
 * arrive after the view is gone (view null) are dropped.
 */
package com.ralrarix.motorfans.modules.video.list;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.bean.ArticleBriefBean;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.video.list.bean.VideoListItemBean;

import java.util.List;

/** Fetches the videos that follow an opening video, page by page, and the opening video's counts. */
class VideoListPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {

    VideoListPresenter(Contact.View view) {
        super(view);
    }

    /**
     * Null when logged out; otherwise the logged-in user's uid, widened to long.
     */
    private static Long uidOrNull() {
        return Utility.checkHasLogin() ? (long) IUserInfoHolder.userInfo.getUid() : null;
    }

    /** The videos after item {@code itemId}; page 1 sets the list, later pages append to it. */
    @Override
    public void fetchVideos(int itemId, int page, OnRetryClickListener errorTipListener) {
        addDisposable(VideosApi.Factory.getInstance()
                .fetchVideos(itemId, uidOrNull(), page, null, null)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<VideoListItemBean>>() {
                    @Override
                    public void onSuccess(List<VideoListItemBean> data) {
                        if (view == null) return;
                        // Page 1 replaces the list and any other page appends to it; e.g. page 3
                        // goes to appendVideos.
                        if (page == 1) {
                            view.setVideos(data);
                        } else {
                            view.appendVideos(data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        if (view == null) return;
                        // The failed page is stored on the listener before the view shows the
                        // load-more error with it.
                        errorTipListener.setPage(page);
                        view.onLoadMoreError(errorTipListener);
                    }
                }));
    }

    @Override
    public void queryArticleBriefInfo(int articleId) {
        addDisposable(VideosApi.Factory.getInstance()
                .queryArticleBriefInfo(articleId, uidOrNull())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<ArticleBriefBean>() {
                    @Override
                    public void onSuccess(ArticleBriefBean data) {
                        // Only success reaches the view; this subscriber defines no onFailure of
                        // its own.
                        if (view != null) view.onGetArticleBriefInfo(data);
                    }
                }));
    }
}
