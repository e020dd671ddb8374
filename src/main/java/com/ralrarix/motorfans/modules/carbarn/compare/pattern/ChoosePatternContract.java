/*
 * Declares the view and presenter roles for picking one car model from a series. The presenter
 * loads grouped models and drives a tab list and a model list. A picked model comes back to the
 * screen through the view's onItemSelected.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;

public interface ChoosePatternContract {

    interface IView extends ICommonView{
        /**
         * 选择车型
         */
        void onItemSelected(MotorStyleModelEntity entity);
    }

    interface IPresenter extends IBasePresenter<IView>{


        /**
         * 初始化数据
         */
        void initData(String seriesId,
                      int defaultSelectedCarId,
                      boolean hasDefaultSelectedCar,
                      @Nullable String filterKey,
                      @ChoosePatternActivity.ActivityFrom int activityFrom);

        void initRecycler(RecyclerView recyclerView);

        void initTab(RecyclerView recyclerView);


    }
}
