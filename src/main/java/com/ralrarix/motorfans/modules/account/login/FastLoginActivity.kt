/*
 * Runs the first page of a SignInPipe flow. The pipe is looked up by the token from the intent,
 * and the page registers a handler under ASPECT_FINISH, so that a finish reached on any later page
 * closes this one too. A valid phone number is stored on the pipe and a code is requested through
 * the vcode presenter. After a sent code, or a tap on the password or register link, moveTo
 * forwards the pipe to the target state and opens that state's page with the pipe's token. Closing
 * this page itself sets the pipe to its finish state.
 */
package com.ralrarix.motorfans.modules.account.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.OrangeToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.ralrarix.motorfans.modules.account.register.RegisterActivity
import com.ralrarix.motorfans.modules.account.vcode.Contract as VCodeContract
import com.ralrarix.motorfans.modules.account.vcode.LoginCodeVerifyActivity
import com.ralrarix.motorfans.modules.account.vcode.LoginVCodePresenterImpl
import kotlinx.android.synthetic.main.app_activity_fast_login.*
import kotlin.jvm.JvmField
import osp.leobert.android.magicbox.annotations.KeepState

/**
 * [快捷登录] The sign-in flow's first page (fastLoginState): the code sent to the phone number moves the
 * flow on to its check (fastLoginVerifyCodeState); the password login (loginState) and registration
 * (registerState) are reached from here. The finished flow closes it; leaving it ends the flow.
 */
class FastLoginActivity : CommonActivity(), VCodeContract.View {

    companion object {
        private const val EXTRA_TOKEN = "extra_str_token"
    }

    /**
     * Null means the page has no flow to belong to; initData then shows an error toast and closes.
     */
    @KeepState
    @JvmField
    var token: String? = null
    private var pipe: SignInPipe? = null
    private lateinit var presenter: VCodeContract.LoginVCodePresenter

    /**
     * Runs when the flow finishes elsewhere. It closes through closeActivity, not finish(), so the
     * pipe is not set to its finish state a second time from here.
     */
    private val finishHandler = object : SignInPipe.AspectHandler {
        override fun onAspect(pipe: SignInPipe) {
            closeActivity()
        }
    }

    /**
     * Hides the keyboard, then calls the base finish directly, skipping the pipe bookkeeping of
     * the override below.
     */
    private fun closeActivity() {
        CommonUtil.hideInputMethod(this)
        super.finish()
    }

    /**
     * The handler is removed before the state changes. If setting the finish state fires
     * ASPECT_FINISH, this page is then not among the handlers called, and it closes once, below.
     */
    override fun finish() {
        pipe?.let {
            it.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
            it.setState(it.finishState)
        }
        closeActivity()
    }

    /** Moves the flow forward to the [state] of the pipe, whose page [open] starts with the flow's token. */
    private fun moveTo(state: SignInPipe.() -> SignInPipe.State, open: (String) -> Unit) {
        // Nothing happens without a pipe. The opener is registered for the target's aspect only
        // around forward(). Registering null afterwards clears it, so a later move to the same
        // state does not reuse this page's opener.
        pipe?.run {
            val target = state()
            registerAspectHandler(target.aspect, SignInPipe.AspectHandler { open(it.token) })
            forward(target)
            registerAspectHandler(target.aspect, null)
        }
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        token = intent?.getStringExtra(EXTRA_TOKEN)
    }

    override fun initPresenter() {
        presenter = LoginVCodePresenterImpl(this)
    }

    override fun initView() {
        fast_login_bar.displayLeft(R.drawable.icon_close, View.OnClickListener { finish() })
        fast_login_bar.hideDivider()
    }

    override fun initListener() {
        fast_login_btn_get_code.setOnClickListener {
            // A null text becomes an empty string, so it gets the empty-number message, not the
            // invalid-number one.
            val phone = (fast_login_et_phone.text ?: "").toString()
            when {
                phone.isEmpty() -> OrangeToast.showToast(R.string.account_phone)
                !StringUtil.isMobileNO(phone) -> OrangeToast.showToast(R.string.erroe_phone)
                else -> {
                    // The number is stored on the pipe, when there is one, before the code is
                    // requested.
                    pipe?.setVerifyPhone(phone)
                    presenter.fetchVerifyCode(phone)
                }
            }
        }
        fast_login_tv_pwd.setOnClickListener {
            moveTo({ loginState }) { startActivity(Intent(this, LoginActivity::class.java).putExtra(EXTRA_TOKEN, it)) }
        }
        fast_login_tv_register.setOnClickListener {
            moveTo({ registerState }) { RegisterActivity.Launcher.start(this, it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the looked-up flow is already in its finish state, the page closes at once. Otherwise
        // it joins the flow's finish handlers.
        token?.let {
            pipe = SignInPipe.getInstance(it).also { p ->
                if (p.currentState() == p.finishState) closeActivity() else p.appendAspectHandler("ASPECT_FINISH", finishHandler)
            }
        }
        // Without a token there is no pipe, so the page cannot take part in a flow and closes with
        // an error toast.
        if (token == null) {
            showToastMessage("程序异常！")
            closeActivity()
        }
    }

    /**
     * A sent code moves the flow to the code-check page. The login and ban callbacks below are
     * left empty because this page only requests codes.
     */
    override fun onSendVerifyCodeSuccess() {
        moveTo({ fastLoginVerifyCodeState }) { LoginCodeVerifyActivity.launch(this, it) }
    }

    override fun onBusinessSuccess() {
    }

    override fun showAccountGuideDialog(phone: String, verifyCode: String) {
    }

    override fun onEnvelopAccount(msg: String) {
    }

    override fun onDestroy() {
        // Removed again here so a page destroyed without going through finish() is no longer
        // called back by the pipe.
        pipe?.removeAppendAspectHandler("ASPECT_FINISH", finishHandler)
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setContentViewId(): Int = R.layout.app_activity_fast_login
}
