/*
 * Drives the SMS-code step of registration for a phone number held in a token-keyed SignInPipe.
 * The token arrives in the launch intent, and initData resolves the pipe from it. If the flow
 * already reached finishState, the screen closes at once. Otherwise it shows the phone and
 * registers a finish handler so the pipe can close it from outside. The presenter is built only
 * after the pipe is known, because initPresenterOnCreate returns false. Fetching a code starts a
 * 60-second countdown on the fetch button. A completed code is sent for registration, and an
 * already registered number is offered login by code through a dialog.
 */
package com.ralrarix.motorfans.modules.account.vcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.ui.widget.edit.VerificationCodeView
import com.ralrarix.motorfans.view.bar.BarStyle4
import osp.leobert.android.magicbox.annotations.KeepState

/**
 * @desc 注册验证码登录(用户未注册))
 */
class RegisterCodeVerifyActivity : CommonActivity(), Contract.View {

    companion object {
        private const val EXTRA_TOKEN = "extra_str_token"
        /**
         * The token picks the shared SignInPipe instance that holds the phone and flow state for
         * this screen.
         */
        fun launch(context: Context, token: String) {
            val intent = Intent(context, RegisterCodeVerifyActivity::class.java)
                .putExtra(EXTRA_TOKEN, token)
            context.startActivity(intent)
        }
    }


    private lateinit var signInPipe: SignInPipe
    private lateinit var presenter: Contract.RegisterVCodePresenter


    /**
     * Filled in getIntentInfo; initData reads it to decide whether the pipe can be resolved.
     */
    @KeepState
    @JvmField
    var token:String ?=null

    /**
     * Registered under "ASPECT_FINISH" in initData and removed in onBusinessSuccess and onDestroy,
     * so the pipe holds it only while the screen can still react.
     */
    private val finishHandler: SignInPipe.AspectHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            hideInputAndFinish()
        }

    }

    /**
     * Calls super.finish directly, skipping the overridden finish, so closing on the pipe's
     * request or on an already finished flow leaves the pipe state unchanged.
     */
    private fun hideInputAndFinish(){
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * Every ordinary exit (back arrow, modify icon, dialog cancel, missing token) marks
     * registerState with direction 1 and makes it current again before closing.
     */
    override fun finish() {
        CommonUtil.hideInputMethod(this)
        signInPipe.registerState.let {
            it.direction=1
            signInPipe.setState(it)
        }

        super.finish()
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        token = intent?.getStringExtra(EXTRA_TOKEN)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (null!= token){
            signInPipe = SignInPipe.getInstance(token!!)
            // A pipe that already reached finishState means this step is over, so the screen
            // closes without wiring the phone or handler.
            if (signInPipe.currentState() == signInPipe.finishState) {
                hideInputAndFinish()
            }else {
                findViewById<TextView>(R.id.code_verify_tv_phone).text = signInPipe.verifyPhone
                signInPipe.appendAspectHandler("ASPECT_FINISH", finishHandler)
            }
        }

        if (null==token){
            showToastMessage("程序异常！")
            finish()
        }


        initPresenter()


    }

    override fun initListener() {
        findViewById<TextView>(R.id.code_verify_fetch).setOnClickListener {
            val phone = signInPipe.verifyPhone

            // An empty phone and a malformed phone get different toasts; only a valid number
            // clears the input and requests a code.
            if (phone.isEmpty()) {
                OrangeToast.showToast(R.string.account_phone)
            } else if (!StringUtil.isMobileNO(phone)) {
                OrangeToast.showToast(R.string.erroe_phone)
            } else {
                findViewById<VerificationCodeView>(R.id.code_verify_code).clear()
                presenter.fetchVerifyCode(phone)
            }
        }
        findViewById<VerificationCodeView>(R.id.code_verify_code).setOnCodeFinishListener(
            object :VerificationCodeView.OnCodeFinishListener{
                // Runs when the code view reports every digit entered; the pipe's phone is sent
                // with the full code.
                override fun onComplete(content: String) {
                    presenter.registerViaPhoneAndCode(signInPipe.verifyPhone,content)
                }

            }
        )
        findViewById<ImageView>(R.id.code_verify_modify).setOnClickListener {
            finish()
        }
    }


    // initData makes the presenter once the pipe is known
    override fun initPresenterOnCreate() = false

    override fun initPresenter() {
        presenter = RegisterVCodePresenterImpl(this)

        // Resetting direction to 1 makes this happen once per request, so a later initPresenter on
        // the same state does not restart the countdown.
        if (signInPipe.currentState() == signInPipe.registerVerifyCodeState) {
            // Arrived here with a code already requested: mark the state and start the countdown
            if (signInPipe.currentState().direction == 2) {
                signInPipe.currentState().direction = 1
                onSendVerifyCodeSuccess()
            }
        }

    }

    override fun initView() {
        findViewById<BarStyle4>(R.id.code_verify_bar).displayLeft(R.drawable.ic_back_white,View.OnClickListener {
                finish()
            })
        findViewById<BarStyle4>(R.id.code_verify_bar).hideDivider()
    }


    /**
     * Sets finishState before closing so any other screen opened with the same token closes itself
     * in initData; super.finish avoids finish overwriting that state with registerState.
     */
    override fun onBusinessSuccess() {
        CommonUtil.hideInputMethod(this)
        signInPipe.setState(signInPipe.finishState)
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        super.finish()
    }


    /**
     * Counts 60 000 ms in 1 000 ms ticks. The seconds shown are truncated, e.g. 59 400 ms left
     * shows 59.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            findViewById<TextView>(R.id.code_verify_fetch).isClickable = true
            findViewById<TextView>(R.id.code_verify_fetch).text = "重新获取"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.code_verify_fetch).isClickable = false
            val time = (millisUntilFinished / 1000)
            // A tick under 1 000 ms left gives 0, so the button is restored on that tick rather
            // than waiting for the timer's own onFinish.
            if (time <= 0) {
                this.onFinish()
                return
            }
            findViewById<TextView>(R.id.code_verify_fetch).text = "重新获取(${time})"
        }

    }

    /**
     * Cancelling the timer stops onTick from touching views after destruction, and removing the
     * handler keeps the pipe from reaching this activity.
     */
    override fun onDestroy() {
        signInPipe.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        countDownTimer.cancel()

        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        CommonUtil.showInputMethod(this,findViewById<VerificationCodeView>(R.id.code_verify_code).first())
    }

    /**
     * The button is disabled here at once, and each onTick keeps it so until the countdown ends.
     */
    override fun onSendVerifyCodeSuccess() {
        findViewById<TextView>(R.id.code_verify_fetch).isClickable = false
        countDownTimer.start()

    }

    /**
     * Shown for a phone that is already registered. Cancel stores registerState with direction 1
     * and closes, while confirm logs in with the same phone and code.
     */
    override fun showAccountGuideDialog(phone: String, verifyCode: String) {
        CommonDialog.newBuilder(this)
            .title("登录当前账号")
            .content("该手机号已注册，是否使用当前手机号登录")
            .contentGravity(Gravity.START)
            .negative("取消", object : CommonDialog.OnNegativeClickedListener {

                override fun onNegativeClicked(dialog: CommonDialog?, negativeBtn: View?) {
                    MotorLogManager.track("A_ZCDL0200001302")
                    dialog?.dismiss()
                    signInPipe.apply {
                        /*保存调整状态信息*/
                        registerState.apply {
                            direction = 1
                            setState(this)
                        }
                    }
                    finish()
                }

            })
            .positive("立即登录", object : CommonDialog.OnPositiveClickedListener {
                override fun onPositiveClicked(dialog: CommonDialog?, positiveBtn: View?) {

                    MotorLogManager.track("A_ZCDL0200001301")
                    presenter.loginByCode(phone, verifyCode)
                }

            })
            .build().showDialog()
    }


    /**
     * 封号
     */
    override fun onEnvelopAccount(msg: String) {

    }


    override fun setContentViewId(): Int = R.layout.app_activity_code_verify
}
