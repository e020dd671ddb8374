package com.ralrarix.motorfans.modules.account.bc

import androidx.lifecycle.MutableLiveData

/**
 * The bank-card binding states (VerifyState, BindedState): the page that shows them and the
 * model their bindings read and write.
 */
interface BCBindContract {

    interface View

    interface ViewModel {
        /** The phone the verify code goes to, and the code typed. */
        var phone: String?
        var code: String?

        /** The protocol line and whether the user agreed to it. */
        val protocal: CharSequence?
        var agreeProtocal: Boolean

        /** The send button's text while the code's countdown runs. */
        val counterDownText: MutableLiveData<String>

        /** Whether the second step (submit) can be tapped. */
        val step2Enabled: MutableLiveData<Boolean>

        fun mobileHelpClicked()

        fun requestSendVerifyCode()

        fun submitStep2()
    }
}
