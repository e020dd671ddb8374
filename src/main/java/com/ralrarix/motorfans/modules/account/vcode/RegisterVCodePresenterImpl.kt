/*
 * Drives the phone-number verification screen: it sends a code, logs in with a code, or registers
 * with a code. Each action encrypts the phone with AESUtils and subscribes to an AccountApi call
 * on the IO schedulers. Every subscription is passed to addDisposable, and results reach the view
 * through nullable calls, so a detached view is skipped. A successful login or registration runs
 * onLoginSuccess, which fills the shared user holder, posts a LoginEvent and persists the session.
 * loggingIn keeps a second login from starting while one is in flight.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.text.TextUtils
import android.util.Pair
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.KtRxSchedulers
import org.greenrobot.eventbus.EventBus

class RegisterVCodePresenterImpl(view: Contract.View) :
    BasePresenter<Contract.View>(view), Contract.RegisterVCodePresenter {

    /**
     * Guards loginByCode against re-entry. The request's completion or failure callbacks clear
     * it, as does a failed phone encryption.
     */
    private var loggingIn = false

    override fun fetchVerifyCode(phone: String) {
        // If encryption returns null, no request is sent and the view gets no callback, so nothing
        // visible happens.
        AESUtils.encrypt(phone)?.let { encryptPhone ->
            addDisposable(
                AccountApi.Manager.getApi()
                    .sendVerifyCode(encryptPhone)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            CenterToast.showToast("获取验证码成功")
                            view?.onSendVerifyCodeSuccess()
                        }

                        // Replaces the base failure message handling: a null or empty message
                        // shows no toast at all.
                        override fun showFailureMsg(msg: String?) {
                            if (!TextUtils.isEmpty(msg)) {
                                CenterToast.showToast(msg)
                            }
                        }
                    })
            )
        }
    }

    override fun loginByCode(phone: String, verifyCode: String) {
        // A second tap while a login request is in flight returns here without showing another
        // dialog or sending another request.
        if (loggingIn) return
        loggingIn = true

        view?.showLoadingDialog("正在登录...")
        val encrypted = AESUtils.encrypt(phone)
        // Encryption failure must undo both the flag and the dialog; otherwise every later login
        // tap would be ignored and the dialog would stay up.
        if (encrypted == null) {
            loggingIn = false
            view?.dismissLoadingDialog()
            return
        }
        encrypted.let { encryptPhone ->
            addDisposable(
                AccountApi.Manager.getApi().loginViaPhoneCode(encryptPhone, verifyCode)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                        // Completion and failure both clear the flag and dismiss the dialog, so
                        // whichever terminal callback arrives leaves the presenter ready for
                        // another attempt.
                        override fun onComplete() {
                            super.onComplete()
                            loggingIn = false
                            view?.dismissLoadingDialog()
                        }

                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            loggingIn = false
                            view?.dismissLoadingDialog()
                        }

                        override fun onSuccess(data: UserInfoEntity?) {
                            super.onSuccess(data)
                            onLoginSuccess(data, "手机号")
                            view?.onBusinessSuccess()
                        }
                    })
            )
        }
    }

    /**
     * Shared success path for login and registration; tag is sent with the tracking event under
     * the key Tag.
     */
    fun onLoginSuccess(
        data: UserInfoEntity?,
        tag: String
    ) {
        MotorLogManager.track("S_00000000000026", Pair.create("Tag", tag))
        OrangeToast.showToast("登录成功")
        // The response is merged into IUserInfoHolder.userInfo before the event and persistence
        // steps, so listeners and the stored uid, token and state read the new values. A null
        // response leaves the holder as it was, but the event and storage still run.
        data?.let {
            UserInfoEntity.copyUserInfo(
                it,
                IUserInfoHolder.userInfo, true
            )
        }
        EventBus.getDefault().post(LoginEvent(true))
        SharePrefrenceUtil.getInstance().apply {
            keep("uid", IUserInfoHolder.userInfo.uid)
            keep("token", IUserInfoHolder.userInfo.token)
            keep("user_state", IUserInfoHolder.userInfo.state)
        }
        MyApplication.notifyLogin(1)
    }

    override fun registerViaPhoneAndCode(phone: String, verifyCode: String) {
        AESUtils.encrypt(phone)?.let { encryptPhone ->
            addDisposable(
                AccountApi.Manager.getApi()
                    .registerByPhoneAndCode(encryptPhone, verifyCode)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                        // Only result code 101 is reported as intercepted to the base subscriber;
                        // onFailureCode below handles that code itself.
                        override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                            return resultCode == 101
                        }

                        override fun onFailureCode(resultCode: Int, result: Result<UserInfoEntity>?) {
                            super.onFailureCode(resultCode, result)
                            if (resultCode == 101) {
                                // The dialog receives the plain phone and code as entered, not the
                                // encrypted phone.
                                view?.showAccountGuideDialog(phone, verifyCode)
                            }
                        }

                        override fun onSuccess(data: UserInfoEntity?) {
                            super.onSuccess(data)
                            onLoginSuccess(data, "手机号")
                            view?.onBusinessSuccess()
                        }

                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            loggingIn = false
                            view?.dismissLoadingDialog()
                        }

                        override fun onComplete() {
                            super.onComplete()
                            loggingIn = false
                            view?.dismissLoadingDialog()
                        }
                    })
            )
        }
    }


}
