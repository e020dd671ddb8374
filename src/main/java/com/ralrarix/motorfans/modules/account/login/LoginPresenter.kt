/*
 * Drives the login screen. It requests SMS verification codes and runs password login over the
 * account API, reporting progress and outcomes to the view. Password login sends the account with
 * an MD5 of the password and routes the reply by result code. Success stores the session. Code 183
 * opens phone binding before passing the reply on. Code 77777 hands the credentials to a sign-in
 * pipe for a verification-code step. loggingIn is set at the start of a login and cleared on
 * completion, on failure or on the 77777 path. onLoginSuccess is the shared finish step: it copies
 * user data, posts a LoginEvent and persists uid, token and state.
 */
package com.ralrarix.motorfans.modules.account.login

import android.app.Activity
import android.util.Pair
import com.zenderen.android.LoginActionToken
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import com.google.gson.JsonPrimitive
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.config.MotorTypeConfig
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.login.BindPhoneActivity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.KtRxSchedulers
import org.greenrobot.eventbus.EventBus

class LoginPresenter(view: Contract.AccountLoginView) : BasePresenter<Contract.AccountLoginView>(view), Contract.Presenter {
    private var loggingIn: Boolean = false

    override fun fetchVerifyCode(phone: String) {
        // The phone number is AES-encrypted before sending; if encryption returns null, no request
        // is made and the view gets no feedback.
        val encryptPhone = AESUtils.encrypt(phone)
        if (encryptPhone != null) {
            addDisposable(AccountApi.Manager.getApi().sendVerifyCode(encryptPhone)
                    .compose(KtRxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                        // Only success shows a toast; failures are left to
                        // CommonRetrofitSubscriber's own handling.
                        override fun onSuccess(t: String?) {
                            super.onSuccess(t)
                            OrangeToast.showToast("获取验证码成功")
                        }
                    })
            )
        }
    }

    override fun loginViaUsernameAndPwd(account: String, password: String) {
        loggingIn = true
        view?.showLoadingDialog("正在登录...")
        // Only the MD5 digest of the password is sent, and the same digest is later given to the
        // sign-in pipe on the 77777 path.
        val encMsg = StringUtil.getMD5(password)
        if (encMsg != null) {
            addDisposable(AccountApi.Manager.getApi().loginViaAccountPwd(account, encMsg, null).compose(KtRxSchedulers.applyFlowableIo()).subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                // Returning true for ENVELOP_ACCOUNT_CODE asks the base subscriber to intercept
                // its failure message; onFailure then shows the view's envelop-account notice when
                // EnvelopAccountDialog.check accepts the code.
                override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                    return resultCode == MotorTypeConfig.ENVELOP_ACCOUNT_CODE
                }

                override fun onSuccess(t: UserInfoEntity?) {
                    super.onSuccess(t)
                    onLoginSuccess(t, "用户名")
                    this@LoginPresenter.view?.onBusinessSuccess()
                }

                override fun onFailureCode(resultCode: Int, result: Result<UserInfoEntity?>?) {
                    when (resultCode) {
                        // password too simple: ask the user to bind a phone number
                        183 -> {
                            val instance = viewInterface()
                            if (instance is Activity) {
                                BindPhoneActivity.newInstance(instance, false, false)
                            }
                            // The bind-phone screen opens only when the view is an Activity; the
                            // response value and ext are then passed to the subscriber's
                            // two-argument onSuccess overload either way.
                            onSuccess(result?.value, result?.ext)
                            CenterToast.showToast("密码过于简单，为了保证账户安全\r\n请绑定手机号码")
                        }
                        77777 -> {
                            // This path clears the loading state itself, then continues only if a
                            // last login action token exists; without one nothing further happens.
                            loggingIn = false
                            view?.dismissLoadingDialog()
                            val loginActionToken = LoginActionToken.sLastLoginActionToken
                            val token = loginActionToken?.token
                            if (token != null) {
                                val pipe = SignInPipe.getInstance(token)

                                var verifyPhone: JsonPrimitive? = null
                                result?.let {
                                    val ext = result.ext
                                    // ext must be a JSON primitive string holding the phone to
                                    // verify; any other shape, or a null result, shows the
                                    // missing-parameter toast.
                                    if (ext != null && ext.isJsonPrimitive) {
                                        verifyPhone = ext as JsonPrimitive
                                    }
                                }

                                if (verifyPhone != null && verifyPhone!!.isString) {

                                    pipe.setVerifyPhone(verifyPhone!!.asString)
                                    // The pipe gets the same account and password digest the first
                                    // request used, so the verification-code state can send them
                                    // again.
                                    pipe.setN(account)
                                    pipe.setP(encMsg)
                                    pipe.forward(pipe.pwdLoginVerifyCodeState.apply {
                                        direction = 2
                                    })

                                } else {
                                    CenterToast.showToast("服务器返回参数缺失")
                                }
                            }
                        }
                        else -> super.onFailureCode(resultCode, result)
                    }
                }

                override fun onFailure(t: RetrofitException?) {
                    super.onFailure(t)
                    loggingIn = false
                    view?.dismissLoadingDialog()
                    // A missing exception or code is treated as 0 before the check, and a missing
                    // message falls back to the default ban text.
                    if (EnvelopAccountDialog.check(t?.code ?: 0)) {
                        this@LoginPresenter.view.onEnvelopAccount(t?.msg ?: "你已经被封号了")
                    }
                }

                // Both onFailure and onComplete clear loggingIn and dismiss the dialog, so either
                // terminal event leaves the view idle.
                override fun onComplete() {
                    super.onComplete()
                    loggingIn = false
                    view?.dismissLoadingDialog()
                }

                override fun onStart() {
                    super.onStart()
                    view?.showLoadingDialog("")
                }

            }))
        }
    }

    /**
     * The tag names the login method in the tracking event. When data is null the copy is skipped,
     * so the saved uid, token and state come from whatever IUserInfoHolder.userInfo already held.
     */
    fun onLoginSuccess(data: UserInfoEntity?, tag: String) {
        MotorLogManager.track("S_00000000000026", Pair.create("Tag", tag))
        OrangeToast.showToast("登录成功")
        if (data != null) {
            UserInfoEntity.copyUserInfo(data, IUserInfoHolder.userInfo, true)
        }
        EventBus.getDefault().post(LoginEvent(true))
        val userInfo = IUserInfoHolder.userInfo
        SharePrefrenceUtil.getInstance().keep("uid", userInfo.uid)
        SharePrefrenceUtil.getInstance().keep("token", userInfo.token)
        SharePrefrenceUtil.getInstance().keep("user_state", userInfo.state)

        MyApplication.notifyLogin(1)
    }
}
