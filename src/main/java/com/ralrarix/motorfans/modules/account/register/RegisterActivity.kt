/*
 * Runs the phone-registration screen as one step of a sign-in flow shared through a SignInPipe
 * looked up by token. The activity reads the token from its intent, binds to that pipe and adds
 * aspect handlers: one opens the code-verification screen and one closes this screen when the flow
 * ends. A valid number enables the get-code button, whose click stores the phone in the pipe and
 * asks the presenter to send a code. The presenter calls back onFetchCodeSuccess, which moves the
 * pipe to its verify-code state. A WeChat path runs OAuth and either completes sign-in or forwards
 * the pipe to its WeChat-login state so a bind-phone screen opens.
 */
package com.ralrarix.motorfans.modules.account.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.domain.Closure
import com.ralrarix.motorfans.common.threading.MainThreadImpl
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.ui.widget.ClearableEditText
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.vcode.RegisterCodeVerifyActivity
import com.ralrarix.motorfans.modules.account.wx.WechatBindPhoneActivity
import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.view.bar.BarStyle4
import com.ralrarix.motorfans.wxapi.WxShareAndLoginUtils
import osp.leobert.android.magicbox.annotations.KeepState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

class RegisterActivity : CommonActivity(),Contract.RegisterView{
    /**
     * Builds the launch intent. The token passed here is what initData later uses to pick the
     * SignInPipe instance, so callers must pass the token of the flow in progress.
     */
    companion object Launcher{
        const val EXTRA_TOKEN:String = "extra_token"

        fun start(context:Context,token:String){
            val intent = Intent(context,RegisterActivity::class.java)
            intent.putExtra(EXTRA_TOKEN,token)

            context.startActivity(intent)
        }
    }
    /**
     * Filled from the intent in getIntentInfo. When it is null, initData never binds signInPipe
     * and closes the screen.
     */
    @KeepState
    @JvmField
    var token:String? =null

    /**
     * presenter is set by initPresenter, which initView calls.
     */
    private lateinit var presenter:Contract.Presenter
    /**
     * Set only in initData and only when a token exists, so every later use of it relies on a
     * token having been supplied.
     */
    private lateinit var signInPipe: SignInPipe

    override fun initPresenter() {
        presenter = RegisterPresenterImpl(this)
    }

    /**
     * Kept as a field so the same reference that initData appends under ASPECT_FINISH can be
     * passed for removal in onBusinessSuccess and onDestroy.
     */
    private val finishHandler:SignInPipe.AspectHandler = object: SignInPipe.AspectHandler{
        override fun onAspect(pipe: SignInPipe) {
            finishAndHideInput()
        }
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        val intent = this.intent

        // A missing intent or extra leaves token null.
        this.token = intent?.getStringExtra(EXTRA_TOKEN)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Inside run, 'this' is the token String, which is why the activity members are reached
        // through this@RegisterActivity.
        this.token?.run {
            this@RegisterActivity.signInPipe = SignInPipe.getInstance(this)
            val targetState= this@RegisterActivity.signInPipe.currentState()
            // If the flow has already reached its finish state, no handlers are attached and the
            // screen closes at once.
            if(targetState == this@RegisterActivity.signInPipe.finishState){
                finishAndHideInput()
            }else{
                // Reacts only when the current state's direction is 2, the value
                // onFetchCodeSuccess sets just before entering the verify-code state, so other
                // transitions do not open the verify screen. onDestroy registers null under the
                // same key.
                this@RegisterActivity.signInPipe.registerAspectHandler(
                    "ASPECT_REGISTER_VERIFY_CODE", object : SignInPipe.AspectHandler {
                        override fun onAspect(pipe: SignInPipe) {
                            if (pipe.currentState().direction == 2) {
                                RegisterCodeVerifyActivity.launch(this@RegisterActivity, pipe.token)
                            }
                        }
                    }
                )

                this@RegisterActivity.signInPipe.appendAspectHandler("ASPECT_FINISH", this@RegisterActivity.finishHandler)
            }

        }

        // This check runs after the token block. With no token, signInPipe is left uninitialized,
        // so the screen shows an error toast and closes.
        if(this@RegisterActivity.token == null){
            showToastMessage("程序异常！")
            this@RegisterActivity.finishAndHideInput()
        }

    }

    override fun initListener() {
        this.findViewById<ClearableEditText>(R.id.register_et_phone)
            .addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // The button stays enabled only while the whole text passes
                    // StringUtil.isMobileNO. A null Editable is passed on as null.
                    this@RegisterActivity.findViewById<Button>(R.id.register_btn_get_code)
                        .isEnabled = StringUtil.isMobileNO(s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

        this.findViewById<Button>(R.id.register_btn_get_code)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    MotorLogManager.track("A_ZCDL0200001300")

                    val phoneTV = this@RegisterActivity.findViewById<ClearableEditText>(R.id.register_et_phone)

                    val phone = (phoneTV.text ?: "").toString()

                    // The number is checked again on click. Empty input and malformed input each
                    // get their own toast. Only a valid number is stored in the pipe and sent to
                    // the presenter.
                    when{
                        phone.isEmpty() -> { OrangeToast.showToast(R.string.account_phone) }
                        !StringUtil.isMobileNO(phone)->{ OrangeToast.showToast(R.string.erroe_phone)  }
                        else->{
                            this@RegisterActivity.signInPipe.setVerifyPhone(phone)
                            this@RegisterActivity.presenter.fetchVerifyCode(phone)
                        }
                    }
                }
            })

        this.findViewById<LinearLayout>(R.id.register_ll_wx).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The row is made unclickable to block repeat taps while OAuth runs. Only the
                // login closure below makes it clickable again.
                this@RegisterActivity.findViewById<LinearLayout>(R.id.register_ll_wx).isClickable = false
                MotorLogManager.track("A_ZCDL0150001295", Pair.create("Tag", "微信"))
                // oauth reports whether the WeChat flow could start. The launch dialog below is
                // shown only in that case.
                val supported = WxShareAndLoginUtils
                    .oauth(object : WxShareAndLoginUtils.WxLifecycleCallback.Adapter(){

                        override fun onFetchCode(code: String) {
                            // The launch dialog is dismissed before the logging-in dialog is
                            // shown.
                            this@RegisterActivity.dismissLoadingDialog()
                            this@RegisterActivity.showLoadingDialog("登录中...")
                            WxShareAndLoginUtils
                                .getInstance()
                                .loginViaWechatCode(code,
                                    object : WxShareAndLoginUtils.ThirdPartyLoginSubscriber(
                                        object : Closure{
                                            // Runs when the WeChat login ends and makes the row
                                            // clickable again. For a RetrofitException with code
                                            // 108 it toasts that exception's message. Every
                                            // outcome then dismisses the dialog.
                                            override fun invoke(params: Array<out Any>?) {
                                                this@RegisterActivity.findViewById<LinearLayout>(R.id.register_ll_wx).isClickable = true

                                                if(null != params && params.isNotEmpty() && params[0] is RetrofitException){
                                                    val e = params[0] as RetrofitException
                                                    if(e.code == 108){
                                                        OrangeToast.showToast(e.msg)
                                                        this@RegisterActivity.dismissLoadingDialog()
                                                        return
                                                    }
                                                }

                                                this@RegisterActivity.dismissLoadingDialog()
                                            }

                                        }
                                    ){
                                        // For a new WeChat account, a handler under
                                        // ASPECT_WECHAT_LOGIN is registered before the pipe is
                                        // forwarded to its WeChat-login state and cleared with
                                        // null right after. That handler opens the bind-phone
                                        // screen with the pipe's token.
                                        override fun onNewWechat() {
                                            this@RegisterActivity.signInPipe.registerAspectHandler(
                                                    "ASPECT_WECHAT_LOGIN", object : SignInPipe.AspectHandler {
                                                override fun onAspect(pipe: SignInPipe) {
                                                    WechatBindPhoneActivity.Launcher.start(this@RegisterActivity, pipe.token)

                                                }
                                            })
                                            this@RegisterActivity.signInPipe.forward(this@RegisterActivity.signInPipe.wechatLoginState)
                                            this@RegisterActivity.signInPipe.registerAspectHandler("ASPECT_WECHAT_LOGIN",null)
                                        }

                                        // hasLogin finishes the flow through onBusinessSuccess;
                                        // otherwise only the loading dialog is closed.
                                        override fun onSuccess(data: WxAuthResBean) {
                                            super.onSuccess(data)
                                            if(data.hasLogin()){
                                                this@RegisterActivity.onBusinessSuccess()
                                            }else{
                                                this@RegisterActivity.dismissLoadingDialog()
                                            }
                                        }
                                    }
                                )
                        }

                        override fun onLaunchFailOrCancel() {
                            super.onLaunchFailOrCancel()
                            // After 200 ms, the launch dialog is dismissed only if one is still
                            // showing.
                            MainThreadImpl.getInstance().postDelayed(object : Runnable{
                                override fun run() {
                                    if(this@RegisterActivity.isDialogShowing){
                                        dismissLoadingDialog()
                                    }
                                }
                            },200)
                        }
                    })


                if(supported){
                    this@RegisterActivity.showLoadingDialog("启动微信")
                }
            }
        })


        // Builds the consent text from two padded, bracketed titles, each a ClickableSpan opening
        // its web page.
        val builder = SpannableStringBuilder().append("登录注册即表明同意")
        val protocol = SpannableString(" 《用户协议》 ")

        protocol.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                WebActivityStarter.startUserAgreement(widget.context, "用户协议")
            }

            // Forces the link colour and removes the default underline and shadow, so only the
            // UnderlineSpan added next underlines anything.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =  resources.getColor(R.color.cdddddd)    //设置文字颜色
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // In " 《用户协议》 ", index 0 is a space, index 1 the opening bracket and indices 2..5 the four
        // title characters. The end index 6 is exclusive, so only those four characters are
        // underlined, not the brackets or spaces.
        protocol.setSpan(UnderlineSpan(), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(protocol).append("和")

        val policy = SpannableString(" 《隐私政策》 ")
        policy.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                WebActivityStarter.startUserPrivacy(widget.context, "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =  resources.getColor(R.color.cdddddd)    //设置文字颜色
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same 2..6 range as above, since this title has the same length and padding.
        policy.setSpan(UnderlineSpan(), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(policy)

        val protocolTV = this.findViewById<TextView>(R.id.register_protocol)
        protocolTV.text = builder
        // LinkMovementMethod is what lets taps reach the ClickableSpans. The transparent highlight
        // hides the pressed-link background.
        protocolTV.movementMethod = LinkMovementMethod.getInstance()
        protocolTV.highlightColor = resources.getColor(R.color.transparent)
    }

    override fun initView() {
        // The presenter is created here. The get-code click handler calls it.
        this.initPresenter()

        // Enables onLoginEvent delivery; onDestroy unregisters.
        EventBus.getDefault().register(this)

        this.findViewById<BarStyle4>(R.id.register_bar)
            .displayLeft(R.drawable.ic_back_white, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The back arrow goes through cancel, the same as finish().
                    this@RegisterActivity.cancel()
                }
            })
        this.findViewById<BarStyle4>(R.id.register_bar)
            .hideDivider()
    }

    /**
     * Puts the pipe in its finish state unless it is already there and detaches finishHandler. It
     * then hides the keyboard and closes through super.finish, which bypasses the finish()
     * override and its cancel logic.
     */
    override fun onBusinessSuccess() {
        val targetState= this.signInPipe.currentState()
        if(targetState != this.signInPipe.finishState){
            this.signInPipe.setState(this.signInPipe.finishState)
        }
        this@RegisterActivity.signInPipe.removeAppendAspectHandler(
            "ASPECT_FINISH", this@RegisterActivity.finishHandler)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * super.finish is required here. Calling finish() would reach the override, which calls
     * cancel, which calls this method again without end.
     */
    private fun finishAndHideInput(){
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    override fun onDestroy() {
        // the pipe is never set when the activity was started without a token
        if (this::signInPipe.isInitialized) {
            // Clears the verify-code handler and removes finishHandler, so the pipe keeps no
            // handler that refers to this destroyed activity.
            this.signInPipe.registerAspectHandler("ASPECT_REGISTER_VERIFY_CODE",null)
            this@RegisterActivity.signInPipe.removeAppendAspectHandler(
                "ASPECT_FINISH", this@RegisterActivity.finishHandler)
        }
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        this.presenter.onDestroy()

        super.onDestroy()
    }

    /**
     * Sets direction 2 on the pipe's verify-code state object before entering it. That is the
     * value the ASPECT_REGISTER_VERIFY_CODE handler tests before opening the verify screen.
     */
    override fun onFetchCodeSuccess() {
        val targetState = this.signInPipe.registerVerifyCodeState
        targetState.direction = 2
        this.signInPipe.setState(targetState)
    }

    /**
     * Delivered on the main thread. A login reported by any sender closes this screen through the
     * same success path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent){
        if(event.hasLogin){
            this.dismissLoadingDialog()
            this.onBusinessSuccess()
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.app_activity_register
    }

    /**
     * Every finish() goes through cancel so the pipe is reset on exit. Internal closes use
     * super.finish instead.
     */
    override fun finish() {
        cancel()
    }

    fun cancel(){
        MotorLogManager.track("A_ZCDL0200001299")
        // Unless the flow was launched from the register state, the pipe is sent back to its login
        // state before closing. apply sets direction 1 on the pipe's own loginState object, so the
        // change stays on that object.
        val targetState = this.signInPipe.launchState()
        if(targetState != this.signInPipe.registerState){
            this.signInPipe.setState(this.signInPipe.loginState.apply { direction = 1 })
        }
        this.finishAndHideInput()
    }
}
