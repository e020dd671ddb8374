package com.ralrarix.motorfans.modules.account.login

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView

/**
 * The account-and-password login screen and its presenter.
 */
interface Contract {
    interface AccountLoginView : ICommonView {
        /** The login went through: the screen closes the sign-in flow. */
        fun onBusinessSuccess()

        /** The account is banned; [msg] is the server's explanation. */
        fun onEnvelopAccount(msg: String)
    }

    interface Presenter : IBasePresenter<AccountLoginView> {
        fun fetchVerifyCode(phone: String)

        fun loginViaUsernameAndPwd(account: String, password: String)
    }
}
