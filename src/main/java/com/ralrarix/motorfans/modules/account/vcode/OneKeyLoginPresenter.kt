/*
 * Runs two login flows, a one-key login request and a WeChat OAuth login, around one shared
 * loading dialog. oneKeyLogin sends its four values to loginFirst, and its subscriber does one of
 * two things: it records the user through handleLoginSuccess, or it sends the user to another
 * login route through Utility.onSkipOneKeyLogin. Either way it then finishes the auth page.
 * wechatLogin starts OAuth and shows the dialog over the current foreground activity only when the
 * launch returns true, and its callbacks dismiss it again. Both flows share the progressDialog
 * field, and lifecycleObserver dismisses it when the hosting AppCompatActivity stops.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.app.Activity
import android.content.Context
import android.util.Pair

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.log.L
import com.zenderen.android.ui.dialog.LoadingProgressDialog
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.domain.Closure
import com.ralrarix.motorfans.common.threading.MainThreadImpl
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.config.MotorTypeConfig
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.account.login.EnvelopAccountDialog
import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.KtRxSchedulers
import com.ralrarix.motorfans.wxapi.WxShareAndLoginUtils
import com.veldevia.proxy.secverify.SecVerifyWrapper

import org.greenrobot.eventbus.EventBus

class OneKeyLoginPresenter {
    private var progressDialog: LoadingProgressDialog? = null
    private fun dismissProgressDialog() {
        // Returns early when there is no dialog or it is already hidden, so the several dismiss
        // calls made along one request path do nothing after the first.
        if (null == progressDialog || !progressDialog!!.isShowing) {
            return
        }
        // If dismiss throws, the reference is dropped so that the next showLoadingDialog builds a
        // new dialog instead of reusing this one.
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            progressDialog = null
        }
    }

    /**
     * 登录成功的处理
     */
    private fun handleLoginSuccess(data: UserInfoEntity?, tag: String) {
        MotorLogManager.track("S_00000000000026", Pair.create("Tag", tag))
        OrangeToast.showToast("登录成功")
        // When data is null the copy is skipped, and the info already held in IUserInfoHolder is
        // what gets posted and persisted below.
        data?.let {
            UserInfoEntity.copyUserInfo(it, IUserInfoHolder.userInfo, true)
        }
        //登录成功
        EventBus.getDefault().post(LoginEvent(true))

        // uid, token and state are read back from the holder after the copy, so the stored values
        // reflect the merged user info rather than the raw response.
        val userInfo = IUserInfoHolder.userInfo
        SharePrefrenceUtil.getInstance().apply {
            keep("uid", userInfo.uid)
        }
        SharePrefrenceUtil.getInstance().apply {
            keep("token", userInfo.token)
        }
        SharePrefrenceUtil.getInstance().keep("user_state", userInfo.state)
        MyApplication.notifyLogin(1)
    }

    private fun showLoadingDialog(context: Activity?, message: String) {
        L.d("lmsg", "showLoadingDialog $context")
        if (context == null) {
            return
        } else {
            // If a dialog is already showing, only its text changes and no second dialog is
            // stacked; the early return also skips the observer registration below.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.setContent(message)
                return
            }
            progressDialog = LoadingProgressDialog(context, message, true)
            progressDialog!!.show()
        }
        if (context is AppCompatActivity) {
            L.e("lmsg", "is AppCompatActivity")
            // Removing before adding keeps this one observer registered at most once per
            // lifecycle, even when the dialog is shown repeatedly.
            context.lifecycle.removeObserver(lifecycleObserver)
            context.lifecycle.addObserver(lifecycleObserver)
        }
    }


    /**
     * Does not show the loading dialog itself; it only dismisses one that is already showing once
     * the request ends.
     */
    fun oneKeyLogin(
        token: String, opToken: String, operator: String, md5: String, context: Context?,
        pipe: SignInPipe
    ) {
        val subscriber = object : CommonRetrofitSubscriber<UserInfoEntity?>() {
            // Marks failures whose code equals ENVELOP_ACCOUNT_CODE as ones whose message the base
            // subscriber should intercept.
            override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                return resultCode == MotorTypeConfig.ENVELOP_ACCOUNT_CODE
            }

            override fun onComplete() {
                super.onComplete()
                dismissProgressDialog()
            }

            override fun onFailure(e: RetrofitException?) {
                // Tracking runs before super.onFailure; a null exception is logged with an empty
                // message and an empty code.
                MotorLogManager.track(
                    "S_00000000000082",
                    Pair.create("apptype", "1004"),
                    Pair.create("msg", e?.message ?: ""),
                    Pair.create("code", if (e == null) "" else "" + e.code)
                )
                super.onFailure(e)
                dismissProgressDialog()
                // A null exception is checked as code 0. When the check accepts the code, the
                // other login route gets the flag true and the server message; otherwise the plain
                // overload is used.
                if (EnvelopAccountDialog.check(e?.code ?: 0)) {
                    CenterToast.showToast("一键登录失败，为您推荐其他方式登录")
                    Utility.onSkipOneKeyLogin(
                        context,
                        pipe,
                        true,
                        e?.msg
                    )
                } else {
                    Utility.onSkipOneKeyLogin(context, pipe)
                }
                SecVerifyWrapper.finishOAuthPage()
            }

            override fun onSuccess(data: UserInfoEntity?) {
                super.onSuccess(data)
                // Only a non-null result with uid 0 and a null token counts as failure; a null
                // result falls through to handleLoginSuccess, which then keeps the existing holder
                // info.
                if (data != null && data.uid == 0 && data.token == null) {
                    CenterToast.showToast("一键登录失败，为您推荐其他方式登录")
                    Utility.onSkipOneKeyLogin(context, pipe)
                } else {
                    handleLoginSuccess(data, "用户名")
                }
                dismissProgressDialog()
                SecVerifyWrapper.finishOAuthPage()
            }
        }

        // The request runs on the schedulers from applyFlowableIo, and all results come back
        // through the subscriber above.
        val o = AccountApi.Manager.getApi().loginFirst(token, opToken, operator, md5)
            .compose(KtRxSchedulers.applyFlowableIo())
            .subscribeWith(subscriber)

    }

    fun wechatLogin() {
        // The foreground activity is read through get() and may be null, in which case
        // showLoadingDialog returns without showing anything.
        val currentFrontendActivity =
            MyApplication.MotorActivityLifecycleCallbacks.currentFrontendActivity
        val activity = currentFrontendActivity?.get()

        val oauthResult = WxShareAndLoginUtils.oauth(
            object : WxShareAndLoginUtils.WxLifecycleCallback.Adapter() {
                // The dialog closes as soon as the code arrives, before the code is exchanged for
                // a login.
                override fun onFetchCode(code: String) {
                    dismissProgressDialog()
                    WxShareAndLoginUtils.getInstance()
                        .loginViaWechatCode(
                            code,
                            object : WxShareAndLoginUtils.ThirdPartyLoginSubscriber(object : Closure {
                                override fun invoke(vararg params: Any?) {
                                    // Only a RetrofitException in the first parameter with code
                                    // 108 gets its message toasted and the dialog closed; any
                                    // other error does nothing here.
                                    if (params.isNotEmpty() && params[0] is RetrofitException) {
                                        val retrofitException =
                                            params[0] as RetrofitException
                                        if (retrofitException.code == 108) {
                                            OrangeToast.showToast(retrofitException.msg)
                                            dismissProgressDialog()
                                        }
                                    }
                                }
                            }) {
                                override fun onSuccess(data: WxAuthResBean) {
                                    super.onSuccess(data)
                                    dismissProgressDialog()
                                }

                                override fun onNewWechat() {
                                }
                            })
                }

                override fun onLaunchFailOrCancel() {
                    super.onLaunchFailOrCancel()
                    // The dismiss waits 200 ms and checks isShowing again at that point.
                    MainThreadImpl.getInstance()
                        .postDelayed(Runnable {
                            if (null != progressDialog && progressDialog!!.isShowing) {
                                dismissProgressDialog()
                            }
                        }, 200)
                }

            }
        )
        // Shown only after oauth returns true, so a launch that fails at once leaves no dialog up.
        if (oauthResult) {
            showLoadingDialog(
                activity,
                "启动微信"
            ) // 此处使用全局activity，来自MyApplication.MotorActivityLifecycleCallbacks.currentFrontendActivity
        }
    }

    /**
     * Registered by showLoadingDialog on AppCompatActivity hosts. On ON_STOP it dismisses directly
     * without clearing the field, so a later dismissProgressDialog sees isShowing false and
     * returns.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event === Lifecycle.Event.ON_STOP) {
                L.e("lmsg", "one key activity on stop")
                progressDialog?.dismiss()
            }
        }
    }
}
