/*
 * MVP contract for car search: the presenter takes a keyword and page number, and the view shows
 * loading state, result lists or a network error.
 */
package com.ralrarix.motorfans.search.car;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import java.util.List;

public interface Contact {

    interface Presenter extends IBasePresenter<View>{
        public void fetchNetTask(String keyword, int page);
    }

    interface View extends ICommonView{

        void showSearchLoading();

        void hideSearchLoading();

        void showNetTasks(List<MotorInfoVoImpl> tasks);

        void showNetErrorView();
    }
}
