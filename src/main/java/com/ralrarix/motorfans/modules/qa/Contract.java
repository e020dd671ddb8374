/*
 * Empty MVP view and presenter contract for the question-and-answer module.
 */
package com.ralrarix.motorfans.modules.qa;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;

interface Contract {
    interface View extends ICommonView {

    }

    interface Presenter extends IBasePresenter<View> {
    }

}
