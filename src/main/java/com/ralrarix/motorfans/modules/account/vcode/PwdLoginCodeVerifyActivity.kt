/*
 * Handles the verification-code step of a password login. It reads a token from the intent, looks
 * up the SignInPipe for that token, shows the masked verify phone and passes each completed code,
 * together with the pipe's n and p, to the presenter. initPresenterOnCreate returns false and
 * initPresenter reads signInPipe, so initData must set the pipe before the presenter is built. A
 * 60-second CountDownTimer locks the fetch button after each successful send. A plain finish
 * resets the pipe to its login state, business success moves it to its finish state, and an
 * "ASPECT_FINISH" handler lets the pipe close this screen.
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
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.login.EnvelopAccountDialog
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView
import com.ralrarix.motorfans.view.bar.BarStyle4

import osp.leobert.android.magicbox.annotations.KeepState

class PwdLoginCodeVerifyActivity : CommonActivity(), Contract.View {

    companion object {
        private const val EXTRA_TOKEN: String = "extra_str_token"
        /**
         * The token is the only extra; getIntentInfo reads it back into the token field.
         */
        fun launch(context: Context, token: String) {
            val intent = Intent(context, PwdLoginCodeVerifyActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initData from the token and read by initPresenter, the listeners, finish and
     * onDestroy.
     */
    private lateinit var signInPipe: SignInPipe
    private lateinit var presenter: Contract.PwdLoginVCodePresenter

    /**
     * 状态
     */
    @KeepState
    @JvmField
    var token: String? = null

    override fun setContentViewId(): Int =
        R.layout.app_activity_code_verify

    override fun initView() {
        findViewById<BarStyle4>(R.id.code_verify_bar)
            .displayLeft(R.drawable.ic_back_white) { finish() }
        findViewById<BarStyle4>(R.id.code_verify_bar).hideDivider()
        gone(findViewById<ImageView>(R.id.code_verify_modify))
        findViewById<TextView>(R.id.tv_code_tips).visibility = View.VISIBLE

    }

    override fun initData(savedInstanceState: Bundle?) {
        token?.let {
            signInPipe = SignInPipe.getInstance(token!!)
            // If the pipe has already reached its finish state, the screen closes through
            // finishActivity, which skips the state reset done in finish().
            if ((signInPipe.currentState()) == signInPipe.finishState) {
                finishActivity()
            } else {
                findViewById<TextView>(R.id.code_verify_tv_phone).text = CommonUtil.maskPhone(signInPipe.verifyPhone)
                // Registered so the pipe can close this screen; removed again in onDestroy and in
                // onBusinessSuccess.
                signInPipe.appendAspectHandler("ASPECT_FINISH", finishHandler)
            }
        }
        if (token == null) {
            showToastMessage("程序异常！")
            finish()
        }

        initPresenter()


    }

    override fun initListener() {
        findViewById<TextView>(R.id.code_verify_fetch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var verifyPhone = signInPipe.verifyPhone
                findViewById<VerificationCodeView>(R.id.code_verify_code).clear()
                // The code box is cleared before each new request, so a partial old code is not
                // submitted along with the new one.
                presenter.fetchVerifyCode(verifyPhone)
            }

        })
        findViewById<VerificationCodeView>(R.id.code_verify_code)
            .setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                override fun onComplete(content: String) {
                    // Runs once the code box reports a full code; the pipe's n and p are sent
                    // along with it.
                    presenter.loginViaPwdAndCode(signInPipe.n, signInPipe.p, content)
                }

            })
        findViewById<ImageView>(R.id.code_verify_modify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    // initData makes the presenter once the pipe is known
    override fun initPresenterOnCreate() = false

    override fun initPresenter() {
        presenter = PwdLoginVCodePresenterImpl(this)
        // At the code-verify state with direction 2, a code counts as already sent: direction
        // becomes 1 and the countdown starts without a fetch.
        if (signInPipe.currentState() == signInPipe.pwdLoginVerifyCodeState
            && signInPipe.currentState().direction == 2
        ) {
            signInPipe.currentState().direction = 1
            onSendVerifyCodeSuccess()
        }
    }

    /**
     * Closes without touching pipe state, unlike the overridden finish.
     */
    private fun finishActivity() {
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * Every normal finish sets the pipe back to its login state with direction 1.
     */
    override fun finish() {
        CommonUtil.hideInputMethod(this)
        var loginState = signInPipe.loginState
        loginState.direction = 1
        signInPipe.setState(loginState)
        super.finish()
    }

    private val finishHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            finishActivity()
        }
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        token = intent?.getStringExtra(EXTRA_TOKEN)
    }

    override fun onDestroy() {
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        // Cancelling stops pending ticks so the timer does not update views after the screen is
        // destroyed.
        countDownTimer.cancel()
        presenter.onDestroy()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Each resume focuses the first cell of the code box and opens the keyboard.
        CommonUtil.showInputMethod(this, findViewById<VerificationCodeView>(R.id.code_verify_code).first())
    }


    override fun showAccountGuideDialog(phone: String, verifyCode: String) {

    }

    /**
     * Sets the finish state and detaches the handler, then calls super.finish so the overridden
     * login-state reset is bypassed.
     */
    override fun onBusinessSuccess() {
        CommonUtil.hideInputMethod(this)
        signInPipe.setState(signInPipe.finishState)
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        super.finish()
    }

    override fun onSendVerifyCodeSuccess() {
        findViewById<TextView>(R.id.code_verify_fetch).isClickable = false
        countDownTimer.start()
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. For example, 59500 ms left gives 59500 / 1000 = 59 and
     * shows 重新获取(59). A tick with under 1000 ms left gives 0 and calls onFinish early.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Clickable is forced off on every tick as well as in onSendVerifyCodeSuccess.
            findViewById<TextView>(R.id.code_verify_fetch).isClickable = false
            val l = millisUntilFinished / 1000
            if (l <= 0) {
                onFinish()
            } else {
                findViewById<TextView>(R.id.code_verify_fetch).text = "重新获取(" + l + ")"
            }
        }

        override fun onFinish() {
            findViewById<TextView>(R.id.code_verify_fetch).isClickable = true
            findViewById<TextView>(R.id.code_verify_fetch).text = "重新获取"
        }
    }

    override fun onEnvelopAccount(msg: String) {
        EnvelopAccountDialog.show(this,msg)
    }
}
