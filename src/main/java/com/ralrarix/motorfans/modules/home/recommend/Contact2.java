/*
 * Declares the three roles of the home recommend screen's model-view-presenter contract. View is
 * the screen side, Presenter is the set of load and timing requests bound to a View through
 * IBasePresenter, and DataModel accepts fetched content. Task and drop lists travel as pandora
 * DataSet.Data items, so any entry handed to showTasks or showDropData must implement that
 * interface.
 */
package com.ralrarix.motorfans.modules.home.recommend;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.entity.home.RecommendListEntity;
import com.ralrarix.motorfans.entity.home.TopicRecommendListEntity;
import com.ralrarix.motorfans.modules.home.bean.ModuleListEntity;
import com.ralrarix.motorfans.modules.home.bean.ModuleRequestEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface Contact2 {


    /**
     * Screen-side callbacks; because this extends ICommonView, an implementer must also supply
     * that interface's methods.
     */
    interface View extends ICommonView {

        /**
         * 更新广告顶
         *
         * @param insertUrl
         */
        void insertModAd(List<IndexItemEntity> list, String insertUrl);

        /**
         * 显示失败view
         */
        void showNetErrorView();

        void showLocalTopic(TopicRecommendListEntity topic);

        void showLocalTask(List<IndexItemEntity> list);

        void showLocalRecommend(RecommendListEntity rce);

        /**
         * showTasks
         */
        void showTasks(List<DataSet.Data> list);

        /**
         * 显示模块view
         */
        void showModuleView(List<ModuleListEntity> list);

        void showTopic(TopicRecommendListEntity top);

        void showRecommend(RecommendListEntity recommendListEntity);

        void showDropCountView(boolean b, int i);

        void showDropData(List<DataSet.Data> entities);

        void showDropError();
    }

    /**
     * Parameterised with this contract's View, so any view it is given through IBasePresenter must
     * implement Contact2.View.
     */
    interface Presenter extends IBasePresenter<View> {

        //拉取推荐模块返回数据
        void fetch20041(int stratrgy);

        //刷新首页模块
        void fetch20042(int strategy, int pageSize, List<ModuleRequestEntity> list);

        void fetchCacheData();

        void fetchNet20040(String cateId, String cateType);

        void fetchNetTopic();

        void fetchNetRecommend();

        void cacheLoalData(String key, String value);

        void fetchDropData();

        void countDropViewTime(int size);

        void cancelDropViewCount();
    }

    /**
     * Accepts fetched content; aheadNetTasks, appendNetTasks and setMoreTasks take the same
     * DataSet.Data lists that View.showTasks takes.
     */
    interface DataModel {

        void setNetBanner(BannerListEntity bannerListEntity);

        void setNetTopic(TopicRecommendListEntity top);

        void aheadNetTasks(List<DataSet.Data> data);

        void setMoreTasks(List<DataSet.Data> mDataSet);

        void appendNetTasks(List<DataSet.Data> mDataSet);

        void showModuleListTask(List<ModuleListEntity> mDataSet);

        void setNetRecommend(RecommendListEntity recommendListEntity);

        void notifyViewedItem(int position);
    }

}
