package com.ralrarix.motorfans.modules.account.vcode

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView

/**
 * The verify-code screens (fast login, password login's second step, registration) and their
 * presenters.
 */
interface Contract {
    interface View : ICommonView {
        /** The code was accepted and the user is signed in. */
        fun onBusinessSuccess()

        /** A code went out: the resend countdown starts. */
        fun onSendVerifyCodeSuccess()

        /** Registering a number that already has an account: offer to log in with the same code. */
        fun showAccountGuideDialog(phone: String, verifyCode: String)

        /** The account is banned; [msg] is the server's explanation. */
        fun onEnvelopAccount(msg: String)
    }

    interface LoginVCodePresenter : IBasePresenter<View> {
        fun fetchVerifyCode(phone: String)

        fun loginViaPhoneAndCode(phone: String, verifyCode: String)

        fun registerByCode(phone: String, verifyCode: String)
    }

    interface PwdLoginVCodePresenter : IBasePresenter<View> {
        fun fetchVerifyCode(phone: String)

        fun loginViaPwdAndCode(n: String, p: String, verifyCode: String)
    }

    interface RegisterVCodePresenter : IBasePresenter<View> {
        fun fetchVerifyCode(phone: String)

        fun loginByCode(phone: String, verifyCode: String)

        fun registerViaPhoneAndCode(phone: String, verifyCode: String)
    }
}
