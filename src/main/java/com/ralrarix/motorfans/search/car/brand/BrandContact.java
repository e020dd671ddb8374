/*
 * MVP contract for brand search, shaped like the car search contract but delivering
 * SearchCarBrandDTO lists to the view, one page per fetch call.
 */
package com.ralrarix.motorfans.search.car.brand;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.search.entity.SearchCarBrandDTO;

import java.util.List;

public interface BrandContact {

    interface Presenter extends IBasePresenter<View>{
        void fetchNetTask(String keyword, int page);
    }

    interface View extends ICommonView{

        void showSearchLoading();

        void hideSearchLoading();

        void showNetTasks(List<SearchCarBrandDTO> tasks);

        void showNetErrorView();
    }
}
