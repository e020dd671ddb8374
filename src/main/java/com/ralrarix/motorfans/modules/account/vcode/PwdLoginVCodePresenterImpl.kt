/*
 * Requests a phone verification code and logs a user in with account name, password and code,
 * feeding the results back to a Contract.View. Both requests go through AccountApi, are switched
 * to IO by KtRxSchedulers and are tied to the presenter's lifetime through addDisposable. A
 * successful login runs onLoginSuccess, which fills the shared IUserInfoHolder, posts a
 * LoginEvent, stores uid, token and state in preferences and then tells MyApplication. The
 * loggingIn flag blocks a second login call until the current one completes or fails.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.text.TextUtils
import android.util.Pair
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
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

class PwdLoginVCodePresenterImpl(view: Contract.View) : BasePresenter<Contract.View>(view)
        , Contract.PwdLoginVCodePresenter {

    /**
     * Set before the login request is sent and cleared in both onComplete and onFailure, so either
     * ending allows the next attempt.
     */
    private var loggingIn = false

    override fun fetchVerifyCode(phone: String) {
        // If encryption yields null, no request is sent and the user gets no feedback.
        AESUtils.encrypt(phone)?.let {
            addDisposable(AccountApi.Manager.getApi().sendVerifyCodeByEncrypt(it)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                        // A null or empty failure message shows no toast.
                        override fun showFailureMsg(msg: String?) {
                            if (!TextUtils.isEmpty(msg))
                                CenterToast.showToast(msg)
                        }

                        override fun onSuccess(data: String?) {
                            super.onSuccess(data)
                            CenterToast.showToast("获取验证码成功")
                            view?.onSendVerifyCodeSuccess()
                        }
                    }))
        }
    }

    override fun loginViaPwdAndCode(n: String, p: String, verifyCode: String) {
        // Drops repeated taps while a login is still in flight.
        if (loggingIn) return
        MotorLogManager.track("A_ZCDL0150000609")
        loggingIn = true
        view?.showLoadingDialog("正在登录...")
        addDisposable(AccountApi.Manager.getApi().loginViaAccountPwd(n, p, verifyCode)
                .compose(KtRxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                    // Only the ban result code is reported as intercepted; onFailure below still
                    // receives it and routes it through EnvelopAccountDialog.check.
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
                        // A null exception is checked as code 0.
                        if (EnvelopAccountDialog.check(e?.code ?: 0)) {
                            view.onEnvelopAccount(e?.msg ?: "你已经被封号了")
                        }
                    }

                    override fun onSuccess(data: UserInfoEntity?) {
                        super.onSuccess(data)

                        // The tag string is only passed on to onLoginSuccess as the "Tag" value of
                        // the tracking event.
                        onLoginSuccess(data, "用户名")

                        view?.onBusinessSuccess()

                    }
                }))
    }

    /**
     * The preferences are filled from IUserInfoHolder.userInfo rather than from data, so a null
     * data keeps and persists whatever the holder already held.
     */
    fun onLoginSuccess(data: UserInfoEntity?, tag: String) {
        MotorLogManager.track("S_00000000000026",
                Pair.create("Tag", tag))
        CenterToast.showToast("登录成功")
        data?.let {
            UserInfoEntity.copyUserInfo(it, IUserInfoHolder.userInfo, true)
        }
        EventBus.getDefault().post(LoginEvent(true))


        val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
        SharePrefrenceUtil.getInstance().keep("uid", userInfo.uid)
        SharePrefrenceUtil.getInstance().keep("token", userInfo.token)
        SharePrefrenceUtil.getInstance().keep("user_state", userInfo.state)
        MyApplication.notifyLogin(1)
    }

}
