/*
 * MVP contract for registration: the view gets code-fetch and business-success callbacks, and the
 * presenter only fetches verification codes.
 */
package com.ralrarix.motorfans.modules.account.register

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView

interface Contract {
    interface RegisterView : ICommonView {
        fun onFetchCodeSuccess()

        fun onBusinessSuccess()

    }

    interface Presenter : IBasePresenter<RegisterView> {

        fun fetchVerifyCode(phone: String)
    }
}
