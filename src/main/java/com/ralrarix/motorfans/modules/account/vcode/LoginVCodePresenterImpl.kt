/*
 * Sends the verification-code request and the phone-plus-code login request for the verify screen.
 * The phone number is encrypted with AESUtils before either request, and the network calls run
 * through KtRxSchedulers.applyFlowableIo. Results go back to the view as onSendVerifyCodeSuccess,
 * onBusinessSuccess or onEnvelopAccount. Each request's subscription is passed to addDisposable. A
 * successful login updates the shared IUserInfoHolder.userInfo, saves its uid, token and state to
 * preferences, posts a LoginEvent and notifies MyApplication.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.text.TextUtils
import android.util.Pair
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.config.MotorTypeConfig
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.account.login.EnvelopAccountDialog
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.KtRxSchedulers
import org.greenrobot.eventbus.EventBus

class LoginVCodePresenterImpl(view: Contract.View) : BasePresenter<Contract.View>(view),
        Contract.LoginVCodePresenter {

    override fun registerByCode(phone: String, verifyCode: String) {

    }

    /**
     * True from the start of a login request until onComplete or onFailure clears it, or a failed
     * phone encryption does. It blocks repeat submissions.
     */
    private var loggingIn = false

    override fun fetchVerifyCode(phone: String) {
        // If encryption returns null, no request is sent and the user is not told.
        val encrypt = AESUtils.encrypt(phone)
        encrypt?.let { s ->
            addDisposable(AccountApi.Manager
                    .getApi()
                    .sendVerifyCode(s)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                        // Shows only non-empty failure messages.
                        override fun showFailureMsg(msg: String?) {
                            if (!TextUtils.isEmpty(msg)) {
                                CenterToast.showToast(msg)
                            }
                        }

                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            CenterToast.showToast("获取验证码成功")
                            // This lets the activity disable the fetch button and start its
                            // 60-second countdown.
                            view?.onSendVerifyCodeSuccess()
                        }

                    }))
        }

    }

    override fun loginViaPhoneAndCode(phone: String, verifyCode: String) {
        // Drops a second submission while a login request is still running.
        if (loggingIn) {
            return
        }
        MotorLogManager.track("A_ZCDL0150000609")
        loggingIn = true
        view?.showLoadingDialog("正在登录...")
        val encrypt = AESUtils.encrypt(phone)
        // Without this reset, a failed encryption would leave loggingIn stuck at true and block
        // every later attempt.
        if (encrypt == null) {
            loggingIn = false
            view?.dismissLoadingDialog()
            return
        }
        encrypt?.let { s ->
            addDisposable(AccountApi.Manager
                    .getApi()
                    .loginViaPhoneCode(s, verifyCode)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {

                        // Returns true only for MotorTypeConfig.ENVELOP_ACCOUNT_CODE. The
                        // onFailure override below handles that result itself.
                        override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                            return resultCode == MotorTypeConfig.ENVELOP_ACCOUNT_CODE
                        }

                        override fun onComplete() {
                            super.onComplete()
                            loggingIn = false
                            view?.dismissLoadingDialog()
                        }

                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                            loggingIn = false
                            view?.dismissLoadingDialog()
                            // A null exception or code becomes 0 before the check. When the check
                            // passes, the server message is used, or the fallback text if the
                            // message is null.
                            if (EnvelopAccountDialog.check(e?.code ?: 0)) {
                                val msg = e?.msg ?: "你已经被封号了"
                                view.onEnvelopAccount(msg)
                            }
                        }

                        override fun showFailureMsg(msg: String?) {
                            if (!TextUtils.isEmpty(msg)) {
                                CenterToast.showToast(msg)
                            }

                        }

                        // The login data is stored before the view is told, so the activity
                        // finishes only after the user info has been saved.
                        override fun onSuccess(data: UserInfoEntity?) {
                            super.onSuccess(data)
                            onLoginSuccess(data, "手机号")
                            view?.onBusinessSuccess()
                        }

                    }))
        }

    }


    /**
     * The copy into the holder comes before the preference writes, so the saved uid, token and
     * state come from this login. If data is null, whatever the holder already contained is saved
     * instead.
     */
    fun onLoginSuccess(data: UserInfoEntity?, tag: String) {
        MotorLogManager.track("S_00000000000026", Pair.create("Tag", tag))
        OrangeToast.showToast("登录成功")
        if (data != null) {
            UserInfoEntity.copyUserInfo(data, IUserInfoHolder.userInfo, true)
        }
        // Posted after the copy, so any listener that reads IUserInfoHolder.userInfo gets the new
        // user.
        EventBus.getDefault().post(LoginEvent(true))
        // 保存用户登录信息到sharedPreference中去
        SharePrefrenceUtil.getInstance().keep("uid", IUserInfoHolder.userInfo.uid)
        SharePrefrenceUtil.getInstance().keep("token", IUserInfoHolder.userInfo.token)
        SharePrefrenceUtil.getInstance().keep("user_state", IUserInfoHolder.userInfo.state)
        MyApplication.notifyLogin(1)
    }

}
