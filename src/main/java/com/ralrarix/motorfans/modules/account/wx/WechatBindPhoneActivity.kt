/*
 * Binds a phone number to the user in IUserInfoHolder, as a step of the SignInPipe flow named by
 * the intent's token. The code button checks the number, starts a 60-second countdown and requests
 * an SMS code for the encrypted number. The confirm button sends the number, the code and the uid
 * to the bind endpoint. If the reply leaves the user signed in, the login is saved to preferences
 * and announced, and the pipe is set to its finish state. The handler this page registered under
 * ASPECT_FINISH answers that by closing it. Leaving before that sets the pipe back to its login
 * state.
 */
package com.ralrarix.motorfans.modules.account.wx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import org.greenrobot.eventbus.EventBus

/**
 * Step of the sign-in flow for a WeChat user that has no account yet: the user binds a phone
 * number (checked by an SMS code), which creates the account and signs them in. The flow's
 * SignInPipe is found by the token of the intent.
 */
class WechatBindPhoneActivity : Activity() {

    companion object Launcher {
        private const val EXTRA_TOKEN = "extra_str_token"

        fun start(context: Context, token: String) {
            val intent = Intent(context, WechatBindPhoneActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            // startActivity from a non-activity context needs a new task, so the flag is added for
            // application or service contexts.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var pipe: SignInPipe? = null
    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText
    private lateinit var getCodeButton: Button

    /**
     * Calls Activity.finish directly, bypassing this class's override. A close caused by the
     * finished flow therefore does not set the pipe back to its login state.
     */
    private val finishHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            super@WechatBindPhoneActivity.finish()
        }
    }

    /**
     * Runs 60000 ms in 1000 ms ticks. Each tick keeps the button disabled and shows the whole
     * seconds left: 42500 ms left shows 42. At the end the button is enabled again with its
     * get-code label.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            getCodeButton.isEnabled = false
            getCodeButton.text = getString(R.string.find_pass_way_resend, millisUntilFinished / 1000)
        }

        override fun onFinish() {
            getCodeButton.isEnabled = true
            getCodeButton.setText(R.string.getverifycode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        val token = intent?.getStringExtra(EXTRA_TOKEN)
        // With no token there is no pipe to report to, so the page closes through the base finish
        // before any view is set up.
        if (token == null) {
            CenterToast.showToast("程序异常！")
            super.finish()
            return
        }
        pipe = SignInPipe.getInstance(token).also {
            // A flow that has already ended closes the page at once. Because also is inline, this
            // return leaves onCreate itself, so no views or listeners are set up.
            if (it.currentState() == it.finishState) {
                super.finish()
                return
            }
            it.appendAspectHandler("ASPECT_FINISH", finishHandler)
        }
        phoneInput = requireViewById(R.id.bind_phone_et_phone)
        codeInput = requireViewById(R.id.bind_phone_et_code)
        getCodeButton = requireViewById(R.id.bind_phone_btn_code)
        // The layout's skip option is hidden, so this step can only be left through back or a
        // successful bind.
        requireViewById<android.view.View>(R.id.bind_phone_skip).visibility = android.view.View.GONE
        requireViewById<android.view.View>(R.id.bind_phone_back).setOnClickListener { finish() }
        getCodeButton.setOnClickListener { sendCode() }
        requireViewById<android.view.View>(R.id.bind_phone_btn_sure).setOnClickListener { bind() }
    }

    private fun phone(): String = phoneInput.text.toString().trim()

    private fun sendCode() {
        val phone = phone()
        if (!StringUtil.isMobileNO(phone)) {
            CenterToast.showToast(getString(R.string.erroe_phone))
            return
        }
        // The countdown starts before the request, so the button stays locked for the full minute
        // whatever the request's outcome.
        countDownTimer.start()
        AccountApi.Manager.getApi().sendVerifyCode(AESUtils.encrypt(phone))
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String?) {
                    OrangeToast.showToast("获取验证码成功")
                }
            })
    }

    private fun bind() {
        val phone = phone()
        val code = codeInput.text.toString().trim()
        // Same number check as sendCode. It runs again because the field may have changed since a
        // code was sent.
        if (!StringUtil.isMobileNO(phone)) {
            CenterToast.showToast(getString(R.string.erroe_phone))
            return
        }
        if (code.isEmpty()) {
            CenterToast.showToast("验证码不能为空")
            return
        }
        // Sends the operation name, the encrypted number, the plain code and the current uid as a
        // string.
        AccountApi.Manager.getApi()
            .postBindPhone("setupMobile", AESUtils.encrypt(phone), code, IUserInfoHolder.userInfo.uid.toString())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                override fun onSuccess(data: UserInfoEntity?) {
                    // The reply is copied into the shared user info, and the signed-in check reads
                    // that object. With a null reply, the check sees the user info unchanged.
                    data?.let { UserInfoEntity.copyUserInfo(it, IUserInfoHolder.userInfo, true) }
                    val userInfo = IUserInfoHolder.userInfo
                    if (!userInfo.hasLogin()) {
                        CenterToast.showToast("绑定失败")
                        return
                    }
                    OrangeToast.showToast("登录成功")
                    // Keeps uid, token and state in preferences, then posts LoginEvent and calls
                    // notifyLogin(3). The finish state is set last, so the flow's finish handlers,
                    // this page's among them, run after the login is stored.
                    SharePrefrenceUtil.getInstance().keep("uid", userInfo.uid)
                    SharePrefrenceUtil.getInstance().keep("token", userInfo.token)
                    SharePrefrenceUtil.getInstance().keep("user_state", userInfo.state)
                    EventBus.getDefault().post(LoginEvent(true))
                    MyApplication.notifyLogin(3)
                    pipe?.let { it.setState(it.finishState) }
                }
            })
    }

    /** Leaving without binding steps the flow back to the WeChat login choice. */
    override fun finish() {
        // The handler is removed first, so the state change below does not call back into this
        // closing page. Only an unfinished flow is set to its login state, with direction 1.
        pipe?.let {
            it.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
            if (it.currentState() != it.finishState) {
                it.setState(it.loginState.apply { direction = 1 })
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        // Cancelling stops the timer from changing the button of a destroyed page. The handler
        // removal covers a destroy that did not go through finish().
        countDownTimer.cancel()
        pipe?.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        super.onDestroy()
    }
}
