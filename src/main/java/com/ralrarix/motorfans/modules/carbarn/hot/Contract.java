/*
 * Declares the two sides of the hot-motor list screen: the view receives paged items and load-more
 * states, and the presenter fetches the list for one motor type.
 */
package com.ralrarix.motorfans.modules.carbarn.hot;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface Contract {

    interface View extends ICommonView{
        void endLoadMore();
        void setNoMore();
        void showListError(String msg);
        void appendData(List<DataSet.Data> dataList);
    }

    interface Presenter extends IBasePresenter<View>{

        void getNewMotorList(String motorType);
    }
}
