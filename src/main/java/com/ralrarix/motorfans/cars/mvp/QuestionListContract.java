/*
 * Declares the view callbacks for the question list: a page of rows together with the id of its
 * last question, or an error signal.
 */
package com.ralrarix.motorfans.cars.mvp;

import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;

import java.util.List;

public interface QuestionListContract {
    interface View extends ICommonView {
        void showQuestionList(List<DataSet.Data> data, String lastId);
        void showQuestionListError();

    }
}
