/*
 * Defines the contract between the topic screen's presenter and its view. The presenter loads
 * followed, recommended, guide and nearby-rider data and sends follow or unfollow requests. The
 * view receives each result or error through a matching display or update callback. A location
 * requested through startLbs feeds later loads. The guide flow runs in order: check the stored
 * setting, fetch guide topics, show them, then mark the guide as done.
 */
package com.ralrarix.motorfans.modules.home.moment.topic;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.home.bean.CirclerRequestEntity;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicGuideEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

import java.util.List;

public interface Contact {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取关注圈子
         */
        void fetchFollowTopicList(String lastPartId, int page);

        /**
         * 获取推荐圈子
         */
        void fetchRecommendTopicList(int page);

        /**
         * Loads riders near the last known location, and does nothing until startLbs has stored
         * one.
         */
        void fetchNearByUserList();

        /**
         * 申请定位
         */
        void startLbs();

        /**
         * 获取首次引导圈子数据
         */
        void fetchGuideTopicList();

        /**
         * 检查是否显示过引导关注的弹框
         */
        void checkIsShowGuideSetting();

        /**
         * 用户完成引导关注, 设置为不需要显示引导
         */
        void updateIsShowGuideSetting();

        /**
         * holding all the network request in one api
         */
        void fetchNetData();

        /**
         * 关注
         */
        void actionFollow(FollowStyle1View followView, List<CirclerRequestEntity> mCirclerRequestEntities);

        /**
         * Single-topic form of actionFollow, which wraps the id and type into a one-element
         * request list.
         */
        void actionFollow(FollowStyle1View followView, String topicId, String type);

        /**
         * 取消关注
         */
        void actionUnFollow(FollowStyle1View followView, List<CirclerRequestEntity> mCirclerRequestEntities);

        void actionUnFollow(FollowStyle1View followView, String topicId, String type);
    }

    interface View extends ICommonView {

        void displayFollowTopicList(List<TopicItemEntity> list);

        void displayFollowErrorView();

        /**
         * The presenter passes type 1 after a successful follow and 0 after a successful unfollow,
         * together with the same request list it sent.
         */
        void updateFollowStatue(int type, List<CirclerRequestEntity> mCirclerRequestEntities);

        void displayRecommendTopicList(List<TopicItemEntity> recommendChange);

        void displayRecommendErrorView();

        void displayGuidePopup();

        void displayGuideFragmentView(List<TopicGuideEntity> list);

        void dismissGuideFragmentView();

        /**
         * Receives the nearby-rider response unchanged from the presenter.
         */
        void displayNearByUserInfo(NearByRidingEntity nearByRidingEntity);
    }
}
