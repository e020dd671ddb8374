/*
 * Declares the presenter and view contract for three member actions that take hoop and user ids;
 * the view learns of success only through onSuccess.
 */
package com.ralrarix.motorfans.modules.zone.manage.presnt

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView

interface AContact {

    interface Presenter: IBasePresenter<View> {
        fun jinyanManager(autherid: Int, status: String, essayOwnerId: Int, hoopId: Int)

        fun removeProgress(hoopId: Int, autherid: Int, userId: Int)

        fun setcancelManager(hoopId: Int, autherid: Int, type: Int)
    }

    interface View: ICommonView{

        fun onSuccess()

    }
}
