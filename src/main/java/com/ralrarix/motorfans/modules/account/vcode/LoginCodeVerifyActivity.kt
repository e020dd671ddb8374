/*
 * Shows the verification-code step of quick sign-in for the sign-in flow identified by the launch
 * token, and drives a 60-second resend countdown. The token from the intent selects a shared
 * SignInPipe. The activity reads the phone number from that pipe and writes state changes back to
 * it. Entering a full code asks the presenter to log in, and the presenter reports back through
 * the Contract.View callbacks. The pipe must be assigned in initData before the presenter is
 * created, which is why the presenter is built there rather than during creation.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.login.EnvelopAccountDialog
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView
import com.ralrarix.motorfans.view.bar.BarStyle4
import kotlin.jvm.JvmField
import osp.leobert.android.magicbox.annotations.KeepState

/**
 * [快捷登录] 验证码校验界面
 */
class LoginCodeVerifyActivity : CommonActivity(), Contract.View {

    /**
     * Read from the EXTRA_STR_TOKEN extra in getIntentInfo. initData uses it as the key to look up
     * the shared SignInPipe.
     */
    @KeepState
    @JvmField
    var token: String? = null
    private lateinit var signInPipe: SignInPipe
    private lateinit var presenter: Contract.LoginVCodePresenter

    companion object {
        private const val EXTRA_STR_TOKEN = "extra_str_token"

        fun launch(context: Context, token: String) {
            context.startActivity(
                Intent(context, LoginCodeVerifyActivity::class.java)
                    .putExtra(EXTRA_STR_TOKEN, token)
            )
        }
    }

    /**
     * Registered on the pipe under "ASPECT_FINISH". When the pipe fires it, the screen closes
     * through closeActivity, so the pipe state is not set back to the fast-login state.
     */
    private val finishHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            closeActivity()
        }
    }

    /**
     * Runs for 60 seconds with 1-second ticks. The fetch button stays unclickable until onFinish
     * makes it clickable again.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.code_verify_fetch).apply {
                isClickable = false
                // Integer division truncates the value. For example, 59980 ms left shows as 59,
                // and 400 ms left gives 0, which takes the early-finish branch below.
                val leftSecond = millisUntilFinished / 1000
                if (leftSecond <= 0) {
                    onFinish()
                    return
                }
                text = "重新获取(${leftSecond})"
            }
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.code_verify_fetch).apply {
                isClickable = true
                text = "重新获取"
            }
        }

    }

    /**
     * Closes the screen without touching the pipe state, unlike the overridden finish.
     */
    private fun closeActivity() {
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * Back navigation, the modify icon and the missing-token path all come here. Before closing,
     * it sets the fast-login state's direction to 1 and makes that state current on the pipe.
     */
    override fun finish() {
        CommonUtil.hideInputMethod(this)
        val finishState = signInPipe.fastLoginState
        finishState.direction = 1
        signInPipe.setState(finishState)
        super.finish()
    }

    override fun initView() {
        findViewById<BarStyle4>(R.id.code_verify_bar)
                .displayLeft(R.drawable.ic_back_white,
                        View.OnClickListener {
                            finish()
                        }
                )
        findViewById<BarStyle4>(R.id.code_verify_bar).hideDivider()
    }

    /**
     * If the pipe is already in its finish state, the screen closes at once. Otherwise it shows
     * the phone number and listens for the pipe's finish aspect.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (null != token) {
            signInPipe = SignInPipe.getInstance(token!!)
            val currentState = signInPipe.currentState()
            if (currentState == signInPipe.finishState) {
                closeActivity()
            } else {
                findViewById<TextView>(R.id.code_verify_tv_phone).text = signInPipe.verifyPhone
                signInPipe.appendAspectHandler("ASPECT_FINISH", finishHandler)
            }
        }

        if (null == token) {
            showToastMessage("程序异常！")
            finish()
        }

        initPresenter()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.code_verify_fetch)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val phone = signInPipe.verifyPhone
                        if (phone.isEmpty()) {
                            OrangeToast.showToast(R.string.account_phone)
                            return
                        }
                        if (!StringUtil.isMobileNO(phone)) {
                            OrangeToast.showToast(R.string.erroe_phone)
                            return
                        }
                        // Clears the cells before requesting a new code, so that a stale partial
                        // code cannot complete and trigger a login.
                        findViewById<VerificationCodeView>(R.id.code_verify_code).clear()
                        presenter.fetchVerifyCode(phone)
                    }
                })

        findViewById<VerificationCodeView>(R.id.code_verify_code)
                .setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                    // Called once every cell is filled. The presenter ignores repeat calls while a
                    // login request is still running.
                    override fun onComplete(content: String) {
                        val phone = signInPipe.verifyPhone
                        presenter.loginViaPhoneAndCode(phone, content)
                    }
                })

        findViewById<ImageView>(R.id.code_verify_modify)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        finish()
                    }
                })

    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard focused on the first code cell each time the screen resumes.
        CommonUtil.showInputMethod(this, findViewById<VerificationCodeView>(R.id.code_verify_code).first())
    }

    override fun setContentViewId(): Int {
        return R.layout.app_activity_code_verify
    }

    // initData makes the presenter once the pipe is known
    override fun initPresenterOnCreate() = false

    /**
     * Starts the countdown when the pipe arrives here in the verify-code state with direction 2.
     * Resetting direction to 1 makes sure a later call does not restart the countdown for the same
     * state.
     */
    override fun initPresenter() {
        presenter = LoginVCodePresenterImpl(this)
        val currentState = signInPipe.currentState()
        if (currentState == signInPipe.fastLoginVerifyCodeState) {
            // 验证码发送常流
            if (signInPipe.currentState().direction == 2) {
                signInPipe.currentState().direction = 1
                onSendVerifyCodeSuccess()
            }
        }
    }


    override fun getIntentInfo() {
        super.getIntentInfo()
        token = intent?.getStringExtra(EXTRA_STR_TOKEN)
    }

    /**
     * Marks the pipe finished and removes the handler before calling super.finish. This skips the
     * overridden finish, so the pipe is not set back to the fast-login state.
     */
    override fun onBusinessSuccess() {
        CommonUtil.hideInputMethod(this)
        signInPipe.setState(signInPipe.finishState)
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        super.finish()
    }

    /**
     * Unregisters from the pipe and stops the timer, so neither the pipe nor the timer calls into
     * this destroyed activity.
     */
    override fun onDestroy() {
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        countDownTimer.cancel()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showAccountGuideDialog(phone: String, verifyCode: String) {

    }

    override fun onEnvelopAccount(msg: String) {
        EnvelopAccountDialog.show(this, msg)
    }

    /**
     * Called on a successful send, and from initPresenter when the pipe arrives here with
     * direction 2.
     */
    override fun onSendVerifyCodeSuccess() {
        findViewById<TextView>(R.id.code_verify_fetch).apply {
            isClickable = false
            countDownTimer.start()
        }
    }


}
