/*
 * MVP contract for the follow moment screen: the Presenter requests module data, goods lists,
 * followed and recommended topics, paged moment lists and cached data, and the View receives
 * results through its display methods.
 */
package com.ralrarix.motorfans.modules.moment.follow.mvp;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.home.bean.ModuleListEntity;
import com.ralrarix.motorfans.modules.home.bean.ModuleRequestEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface Contact {

    interface Presenter extends IBasePresenter<View> {
        /**
         * 请求模块数据
         */
        void fetch20042(List<ModuleRequestEntity> requests);

        /**
         * 收藏/推荐商卖数据
         */
        void fetchFavOrRecGoodsList(ModuleRequestEntity requestEntity);

        void fetchFollowTopicList();

        void fetchRecommendTopicList();

        /**
         * page, typeId, lastId and topicType are passed together, so callers paging the list must
         * keep them consistent between calls.
         */
        void fetchMomentList(int page, String typeId, String lastId, String topicType);

        void fetchCacheData();


        /**
         * Takes already built feed records, unlike the other Presenter methods, which start
         * requests.
         */
        void cacheFeedData(List<IndexDTO> records);

    }

    interface View extends ICommonView {
        void showModuleView(List<ModuleListEntity> entityList);

        void displayTopicList(List<TopicItemEntity> entityList);

        void displayMomentList(List<DataSet.Data> list);

        void displayMomentError();

        void displayCacheList(List<DataSet.Data> list);

        /**
         * The only View method that returns a value; the Presenter can pass a list through it and
         * receive the filtered result.
         */
        List<DataSet.Data> collectionFilter(List<DataSet.Data> list);

    }

}
