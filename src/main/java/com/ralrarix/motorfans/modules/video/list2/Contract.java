package com.ralrarix.motorfans.modules.video.list2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.libttad.TTAdInfo;
import com.ralrarix.motorfans.api.coins.dto.GiftInfoEntity;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.event.CommentSuccessEvent;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.event.PraisePostEvent;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.modules.global.notify.NotifyManager;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniVideoVO;
import com.zenderen.android.http.DownloadState;
import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;

/** The full-screen mini video list (MiniVideoListActivity) and its presenter. */
public interface Contract {

    interface View extends ICommonView {
        /** The post the list was opened from ("0" for none). */
        String getEssayId();

        ViewGroup getRootView();

        NotifyManager notifyManager();

        /** The gifts of the post forObjId arrived. */
        void displayGiftInfo(String forObjId, GiftInfoEntity giftInfoEntity);

        void displayTTAdInfo(TTAdInfo ttAdInfo, AdInfoBean adInfoBean);

        void endLoadMore();

        void noMoreData();

        void onDownloading(DownloadState state);

        void onDownloadSuccess();

        void onDownloadFailure();

        void onCollectChangedEvent(CollectChangedEvent event);

        void onCommentSuccessEvent(CommentSuccessEvent event);

        void onFollowPeopleEvent(FollowPeopleEvent event);

        void onLoginEventEvent(LoginEvent event);

        void onPraiseChangedEvent(PraisePostEvent event);
    }

    interface Presenter extends IBasePresenter<View> {
        /** Appends the next page of videos. */
        void fetchNextPage();

        /** Brings the opened post's states (praise, collect, follow, counts) up to date. */
        void queryArticleBriefInfo(int essayId);

        /** Brings a post's states up to date as its page is shown. */
        void queryArticleAttachInfo(int essayId);

        void queryGiftInfo(String essayId);

        /** Saves the video to the phone's gallery, telling the view how far it got. */
        void download(DyMiniVideoVO vo);

        /** The post whose watching is recorded from now on. */
        void createRecordPublishPresenter(String essayId);

        /** The recorded post's video started. */
        void startPlaying();

        /** The list where the ads go. */
        void bindAdRecyclerView(RecyclerView recyclerView);

        void onUserLogin(int uid);

        void onUserLogout();

        void onStart();

        void onPause();
    }
}
