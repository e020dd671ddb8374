/*
 * Runs the login screen for one SignInPipe, found by the token read from the intent. initData
 * either closes at once when that pipe has already reached its finish state, or hooks handlers
 * into it that open the register and code-verify screens and let the pipe close this page. A
 * LoginEvent, a confirmed return from password recovery, or resuming while logged in all end in
 * onBusinessSuccess, which moves the pipe to its finish state. Closing through finish, back or the
 * close icon goes through cancel instead; both paths detach finishHandler, and onDestroy clears
 * the other handlers and the EventBus subscription made in initListener.
 */
package com.ralrarix.motorfans.modules.account.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.ActivityCollector
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.event.LoginEvent
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.login.FindPassWayActivity
import com.ralrarix.motorfans.login.interceptor.RouterJumpInterceptor
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.register.RegisterActivity
import com.ralrarix.motorfans.modules.account.vcode.PwdLoginCodeVerifyActivity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.PageName
import com.ralrarix.motorfans.util.SoftInputUtil
import com.sankuai.waimai.router.annotation.RouterUri

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.app_activity_login_page.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import osp.leobert.android.magicbox.annotations.KeepState
import osp.leobert.android.tracker.pager.TrackedPager

@PageName("登录页面")
@TrackedPager(pagerPoint = "P_ZCDL0150")
@RouterUri(
    exported = true,
    interceptors = [RouterJumpInterceptor::class],
    path = ["/account/login"]
)
class LoginActivity : CommonActivity(), Contract.AccountLoginView {

    companion object Launcher {
        /**
         * Intent extra holding the pipe token; getIntentInfo reads it.
         */
        private const val EXTRA_TOKEN = "extra_str_token"
    }

    /**
     * Token that selects the SignInPipe; when it is null, initData shows an error toast and closes
     * the page.
     */
    @KeepState
    @JvmField
    var token: String? = null
    /**
     * Stays null when no token arrived; every access uses ?. so the pipe steps are skipped in that
     * case.
     */
    private var pipe: SignInPipe? = null

    /**
     * Calls super.finish directly, skipping the overridden finish, so the pipe's state is left
     * untouched; used when the pipe is already finished or the token is missing.
     */
    private fun hideInputAndFinish() {
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * Any finish() call on this activity is redirected to cancel, so the pipe is told about the
     * exit before the page closes.
     */
    override fun finish() {
        cancel()
    }

    /**
     * 取消登录流程：重置快速登录状态，移除结束回调后关闭页面。
     */
    fun cancel() {
        // With a pipe present, its fast-login state gets direction 1 and is passed back through
        // setState, and finishHandler is detached so the pipe's finish aspect can no longer call
        // into this page.
        pipe?.let {
            val state = it.fastLoginState
            state.direction = 1
            it.setState(state)

            it.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        }
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // 拦截 "返回" 操作。
        this.cancel()
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        // initData relies on this value to find the pipe.
        token = intent?.getStringExtra(EXTRA_TOKEN)
    }

    override fun initData(savedInstanceState: Bundle?) {
        token?.let {
            pipe = SignInPipe.getInstance(it)

            pipe?.apply {
                // A pipe that already reached its finish state needs no login, so the page closes
                // without changing the pipe.
                if (this.currentState() == this.finishState) {
                    hideInputAndFinish()
                } else {
                    // The register and code-verify handlers are set per name and reset in
                    // onDestroy by registering null; each captures this activity to start the next
                    // screen with the pipe's token.
                    this.registerAspectHandler("ASPECT_REGISTER", object : SignInPipe.AspectHandler {
                        override fun onAspect(pipe: SignInPipe) {
                            RegisterActivity.Launcher.start(this@LoginActivity, pipe.token)
                        }
                    })
                    this.registerAspectHandler("ASPECT_PWD_LOGIN_VERIFY_CODE", object : SignInPipe.AspectHandler {
                        override fun onAspect(pipe: SignInPipe) {
                            PwdLoginCodeVerifyActivity.launch(this@LoginActivity, pipe.token)
                        }
                    })

                    // The finish handler is appended rather than registered and later removed by
                    // passing the same instance, which is why finishHandler is a single field.
                    pipe?.appendAspectHandler("ASPECT_FINISH", finishHandler)
                }
            }
        }

        // Covers a missing token; the pipe was never looked up, so only the page closes.
        if (token == null) {
            showToastMessage("程序异常！")
            hideInputAndFinish()
        }
    }

    override fun initListener() {
        // The presenter is created before any listener that uses it; the EventBus registration
        // here is undone in onDestroy.
        initPresenter()
        EventBus.getDefault().register(this)
        // 账号、密码 输入校验
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The same watcher sits on both fields, so editing either re-checks both: account
            // "abc" with an empty password leaves the button disabled, and a null text counts as
            // empty.
            override fun afterTextChanged(s: Editable?) {
                val accountFilled = account_login_et_account.text?.let {
                    it.isNotEmpty()
                }?:false
                val pwdFilled = account_login_et_pwd.text?.let {
                    it.isNotEmpty()
                }?:false
                val btnEnabled = accountFilled and pwdFilled

                account_login_btn_login.isEnabled = btnEnabled
            }
        }
        account_login_et_account.addTextChangedListener(textWatcher)
        account_login_et_pwd.addTextChangedListener(textWatcher)

        //忘记密码
        account_login_btn_forget_pwd.setOnClickListener {
            MotorLogManager.track("A_ZCDL0150001297")
            // Request code 100 is the one onActivityResult checks.
            startActivityForResult(Intent(it.context, FindPassWayActivity::class.java)
                , 100)
        }


        //密码可见模式
        account_img_pwd_mode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Toggles between the hidden variant (password input type, bukejian icon) and the
                // visible variant (kejian icon), flipping passwordVisible each time.
                if (passwordVisible) {
                    account_img_pwd_mode.setBackgroundResource(R.drawable.bukejian)
                    account_login_et_pwd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or
                            InputType.TYPE_CLASS_TEXT
                    passwordVisible = false
                } else {
                    account_img_pwd_mode.setBackgroundResource(R.drawable.kejian)
                    account_login_et_pwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    passwordVisible = true
                }
                account_login_et_pwd.text?.let {
                    DisplayUtils.setArrowToEnd(account_login_et_pwd)
                }
            }
        })
        // passwordVisible starts true, so this click switches the field to hidden when the page
        // opens.
        account_img_pwd_mode.performClick()


        //登录按钮事件
        account_login_btn_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SoftInputUtil.hideSoftInput(v)
                val mobilePhone: String = "${account_login_et_account.text}"
                val password: String = account_login_et_pwd.text.toString()
                MotorLogManager.track("A_ZCDL0150001298")
                // 用户名为空
                if (TextUtils.isEmpty(mobilePhone)) {
                    CenterToast.showToast("请输入用户名")
                    return
                }
                // 密码为空
                if (password.isEmpty()) {
                    CenterToast.showToast(this@LoginActivity.resources.getString(R.string.enter_password))
                    return
                }
                // 账号密码登录
                presenter.loginViaUsernameAndPwd(mobilePhone, password)
            }
        })

        // 微信登录入口隐藏
        gone(account_login_ll_wx)

        //用户协议和隐私
        val ssb = SpannableStringBuilder()
            .append("登录注册即表明同意")

        // Spans index into " 《用户协议》 ": the ClickableSpan covers all 8 characters, while
        // UnderlineSpan 2..6 covers only the four title characters at indices 2 to 5, leaving
        // brackets and padding spaces plain; the privacy text uses the same layout.
        val userProtocol = SpannableString(" 《用户协议》 ")
        userProtocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                WebActivityStarter.startUserAgreement(widget.context, "用户协议")
            }

            // Turning off the link underline leaves the UnderlineSpan as the only underline on the
            // title.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.cdddddd)
                ds.setUnderlineText(false)
                ds.clearShadowLayer()
            }
        }, 0, userProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        userProtocol.setSpan(UnderlineSpan(), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(userProtocol)
            .append("和")
        val secretProtocol = SpannableString(" 《隐私政策》 ")
        secretProtocol.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 用户隐私
                WebActivityStarter.startUserPrivacy(widget.context, "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.cdddddd)
                ds.setUnderlineText(false)
                ds.clearShadowLayer()
            }
        }, 0, secretProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        secretProtocol.setSpan(UnderlineSpan(), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(secretProtocol)

        account_login_protocol.text = ssb
        // Without LinkMovementMethod the ClickableSpan taps would not fire; the transparent
        // highlight color hides the tap background.
        account_login_protocol.movementMethod = LinkMovementMethod.getInstance()

        account_login_protocol.highlightColor = resources.getColor(R.color.transparent)
    }

    /**
     * One instance, so the reference appended in initData matches the one removed in cancel,
     * onBusinessSuccess and onDestroy; when the pipe runs its finish aspect, the page cancels.
     * Property initializers run at construction, so it is set before initData.
     */
    private val finishHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            cancel()
        }
    }

    override fun initPresenter() {
        // The presenter receives this activity as its view, so it can answer through the view
        // methods overridden here.
        presenter = LoginPresenter(this)
    }


    override fun initView() {
        // Both fields share inputFilter, which drops single spaces and newlines as they are typed.
        account_login_et_account.filters = arrayOf(inputFilter)
        account_login_et_pwd.filters = arrayOf(inputFilter)
        account_login_bar.displayLeft(R.drawable.icon_close, object : View.OnClickListener {
            override fun onClick(v: View?) {
                cancel()
            }
        })
        // The bar's right text view, if present, is recoloured white.
        account_login_bar.findViewById<View>(R.id.bar4_tv_right)?.let {
            (it as TextView).setTextColor(it.resources.getColor(R.color.white))
        }
        account_login_bar.hideDivider()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the request-100 recovery screen whose "finish" extra equals
        // "finish" counts; the same extra is passed on to this page's caller before the success
        // path closes it.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data?.getStringExtra("finish") == "finish") {
            val intent: Intent = Intent()
            intent.putExtra("finish", "finish")
            setResult(Activity.RESULT_OK, intent)
            onBusinessSuccess()
        }
    }

    override fun onBusinessSuccess() {
        pipe?.let {
            // Moves the pipe to its finish state only once, then detaches finishHandler and closes
            // through super.finish, bypassing cancel so direction 1 is not set.
            if (it.currentState() != it.finishState) {
                it.setState(it.finishState)
            }
            it.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    override fun onDestroy() {
        // The handlers registered in initData capture this activity, so they are reset to null
        // here along with the finish handler.
        EventBus.getDefault().unregister(this)
        pipe?.also{
            it.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
            it.registerAspectHandler("ASPECT_REGISTER", null)
            it.registerAspectHandler("ASPECT_PWD_LOGIN_VERIFY_CODE", null)
        }
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onEnvelopAccount(msg: String) {
        EnvelopAccountDialog.show(this, msg)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Only a LoginEvent with hasLogin set closes the page; it is delivered on the main thread,
        // where the loading dialog is dismissed first.
        if (event.hasLogin) {
            dismissLoadingDialog()
            onBusinessSuccess()
        }
    }

    override fun onPause() {
        // isLoginFrontend is true only while this page is between onResume and onPause.
        ActivityCollector.isLoginFrontend = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ActivityCollector.isLoginFrontend = true
        // 视图复原
        account_login_ll_wx.isClickable = true
        // Coming back while already logged in skips the form and takes the success path.
        if (Utility.checkHasLogin()) {
            onBusinessSuccess()
        }

    }

    override fun setContentViewId(): Int {
        return R.layout.app_activity_login_page
    }

    /**
     * Assigned in initPresenter, which initListener calls; reading it earlier would throw.
     */
    lateinit var presenter: Contract.Presenter


    // 过滤空格与换行输入
    private val inputFilter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && source.toString() != " " && !source.toString().contentEquals("\n")) {
            // Returning null keeps the typed text and "" drops it; only a source that is exactly
            // one space or one newline is dropped, so a pasted "a b" passes whole.
            null
        } else ""
    }

    /**
     * Starts true so the initial performClick in initListener lands on the hidden state.
     */
    private var passwordVisible: Boolean = true
}
