/*
 * Declares the MVP contract for the energy and sign-in screen: a Presenter interface typed to this
 * contract's View through IBasePresenter, and the View it drives. The presenter exposes user and
 * lifecycle actions: checking today's sign status, supplement clicks, mission actions, 21-day sign
 * info, month data by index, prize acceptance and refreshes. The view receives the outcomes as
 * display calls, such as energy, gift and supply counts, banners, game lists, month data and the
 * mounted list data set. The file contains only declarations.
 */
package com.ralrarix.motorfans.mine.mvp;

import android.app.Activity;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.entity.MotorActEntity;
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity;
import com.ralrarix.motorfans.mine.adapter.MotorTaskVO2;
import com.ralrarix.motorfans.mine.vovh.SignMonthData;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class EnergySignContract {

    public interface Presenter extends IBasePresenter<View> {

        void checkTodaySignStatus();

        void onSuppleClick();

        void doMissionAction(String missionReference);

        void addEnergyByMissionGet(int taskType);

        void fetch21SignInfo();

        void update21SignInfoBySignSuccess(boolean isHide);

        /**
         * 每日任务完成后，刷新
         */
        void refreshTasks();

        void refreshAll();

        CheckSignResBean getCheckSignResBean();

        void acceptPrize();

        void getEnergyCount();

        void wechatLogin();

        /**
         * Month data is requested by index here, and View.updateSignData receives an index
         * together with its SignMonthData.
         */
        void getMonthData(int index);

        void headerAdapterNotifyChanged();

        void moveTask2GroupEnd(MotorTaskVO2 taskVO2);
    }

    public interface View extends ICommonView {

        int getSupplyCount();

        Activity getAttachedActivity();

        void headerAdapterNotifyChanged();

        void onDataSetMounted(PandoraWrapperRvDataSet<DataSet.Data> dataSet);

        void onSignStatusChecked(CheckSignResBean bean);

        void afterAction21Sign(Sign21InfoEntity entity);

        void setEnergyCount(String energy);

        void setGiftCount(String giftsNums);

        @Deprecated
        void setEnergyTask(EnergyTasksEntity tasks);

        void setSupplyCount(String s);

        void notifyAcceptPrizeSuccess();

        void enterSign();

        void addEnergy(final int energy);

        void setActivityBanner(List<MotorActEntity> list);

        void setSingleBanner(BannerEntity games);

        void updateSignData(int index, SignMonthData data);

        void setGameList(List<BannerEntity> list);
    }
}
