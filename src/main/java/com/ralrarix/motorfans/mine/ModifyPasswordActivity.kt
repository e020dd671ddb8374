/*
 * Lets a user change their password by entering the old password when the account has one, the new
 * password twice, and a verification code sent to their phone. initListener sets up every control.
 * The confirm button checks the fields in a fixed order, MD5-hashes the passwords and posts them
 * through AccountApi. The code button sends the AES-encrypted phone number and starts a 60-second
 * countdown, which onFailure resets. Both subscriptions go into disposableHelper and are disposed
 * in onDestroy along with the timer, and choosing "forgot password" can close this screen through
 * onActivityResult.
 */
package com.ralrarix.motorfans.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.RxDisposableHelper
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.ActivityModifyPasswordBinding
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.global.binding.setInvisible
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.PageName
import osp.leobert.android.tracker.BuryPointContextWrapper

@PageName("修改密码（安全中心已知密码情况）")
class ModifyPasswordActivity : DataBindingActivity<ActivityModifyPasswordBinding>() {

    /**
     * Removes input only when the whole inserted chunk is exactly one space or one newline, by
     * returning "". Any other input returns null and is kept as typed, so a pasted "ab cd" keeps
     * its space.
     */
    private val whitespaceFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.toString() == " " || source.toString().contentEquals("\n")) "" else null
    }

    /**
     * Read from etOldPwd only when hasPassword() is true, then overwritten with its MD5 hash just
     * before the request.
     */
    private var oldPassword: String? = null
    private var isPwd1Visible: Boolean = false
    private var isPwd2Visible: Boolean = false
    /**
     * Holds the code and modify-password subscriptions so that onDestroy can dispose them
     * together.
     */
    private var disposableHelper = RxDisposableHelper()

    override fun setContentViewId(): Int = R.layout.activity_modify_password

    override fun initPresenter() {
    }

    override fun initView() {
        binding?.toolBar?.apply {
            displayLeft(R.drawable.ic_back, View.OnClickListener {
                onBackPressed()
            })
            setTitle("修改密码")
            displayRight("忘记密码", View.OnClickListener {
                MotorLogManager.getInstance().updateLog("A_50162000721");
                val intent = Intent(this@ModifyPasswordActivity, FindPassActivity::class.java)
                // Request code 99 is the value onActivityResult checks for.
                startActivityForResult(intent, 99)
            })
            hideDivider()
        }
        binding?.tvPhone?.text = CommonUtil.maskPhone(IUserInfoHolder.userInfo.mobile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from FindPassActivity closes this screen, and RESULT_OK is
        // passed on to this screen's caller. Any other result leaves the user here.
        if (requestCode == 99 && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun initListener() {
        // The same one-element array is assigned to all three fields. Assigning filters replaces
        // any filters the fields already had.
        arrayOf(whitespaceFilter).run {
            binding?.etOldPwd?.filters = (this)
            binding?.etPwd1?.filters = (this)
            binding?.etPwd2?.filters = (this)
        }
        binding?.btnSure?.setOnClickListener {
            // The old password is required only when passwordFlg is nonzero. Otherwise oldPassword
            // is not read from the field at all.
            if (hasPassword()) {
                oldPassword = binding?.etOldPwd?.text?.toString()
                if (oldPassword.isNullOrEmpty()) {
                    CenterToast.showToast("请输入旧密码")
                    return@setOnClickListener
                }
            }
            val newPassword = binding?.etPwd1?.text?.toString()
            val finalPassword = binding?.etPwd2?.text?.toString()
            if (!newPassword.isNullOrEmpty()) {
                // The length is measured after trimming. "  abcde " trims to 5 characters and gets
                // "at least 6", while "abcdef" passes.
                if (newPassword.trim().length > 5) {
                    if (!finalPassword.isNullOrEmpty()) {
                        // The confirmation is compared with the untrimmed new password, so the two
                        // entries must match exactly, surrounding spaces included.
                        if (finalPassword.equals(newPassword)) {
                            //判空验证码
                            val code = binding?.etCode?.text?.toString()
                            if (code.isNullOrEmpty()) {
                                CenterToast.showToast("请输入验证码")
                                return@setOnClickListener
                            }
                            oldPassword = StringUtil.getMD5(oldPassword)
                            // When logged in, the uid is sent as text. Otherwise an empty string
                            // is sent.
                            val uId: String = if (Utility.checkHasLogin())
                                IUserInfoHolder.userInfo.uid.toString() + ""
                            else
                                ""
                            AccountApi.Manager.getApi()
                                    .postModifyPassword(uId, StringUtil.getMD5(newPassword), oldPassword, code)
                                    .compose(RxSchedulers.applyFlowableIo())
                                    .subscribeWith(object : CommonRetrofitSubscriber<UserInfoEntity?>() {
                                        // The returned fields are copied into the shared
                                        // IUserInfoHolder.userInfo and havePwd is set to 1. The
                                        // screen then finishes without setting a result code,
                                        // unlike the forgot-password path.
                                        override fun onSuccess(data: UserInfoEntity?) {
                                            CenterToast.showToast("修改密码成功")
                                            data?.run {
                                                MotorLogManager.getInstance().updateLog("S_00000000000046");
                                                UserInfoEntity.copyUserInfo(this, IUserInfoHolder.userInfo, true)
                                            }
                                            IUserInfoHolder.userInfo.havePwd = 1
                                            finish()
                                        }
                                    })?.let { subscribe ->
                                        disposableHelper.addDisposable(subscribe)
                                    }

                        } else {
                            CenterToast.showToast("两次密码输入不一致")
                        }
                    } else {
                        CenterToast.showToast("请再次输入新密码")
                    }

                } else {
                    CenterToast.showToast("新密码至少6位")
                }
            } else {
                CenterToast.showToast("请输入新密码")
            }
        }
        binding?.imgTogglePwd2?.setOnClickListener {
            isPwd2Visible = if (isPwd2Visible) {
                binding?.imgTogglePwd2?.setBackgroundResource(R.mipmap.login_eye_close)
                // Hiding sets the text class plus the password variation. Showing sets only the
                // visible-password variation.
                binding?.etPwd2?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                false
            } else {
                binding?.imgTogglePwd2?.setBackgroundResource(R.mipmap.login_eye_open)
                binding?.etPwd2?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                true
            }
        }
        // Clears the old password. The watcher below then hides this icon because the text is
        // empty.
        binding?.img1Cancel?.setOnClickListener {
            binding?.etOldPwd?.setText("")
        }
        binding?.imgTogglePwd?.setOnClickListener {
            isPwd1Visible = if (isPwd1Visible) {
                binding?.imgTogglePwd?.setBackgroundResource(R.mipmap.login_eye_close)
                binding?.etPwd1?.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                false
            } else {
                binding?.imgTogglePwd?.setBackgroundResource(R.mipmap.login_eye_open)
                binding?.etPwd1?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                true
            }
        }

        binding?.etOldPwd?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear icon for the old password is visible only while that field has text.
                binding?.img1Cancel?.setInvisible(s.isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        //获取验证码
        binding?.btnGetcode?.setOnClickListener {
            // The countdown starts as soon as the request is issued, not when it succeeds. The
            // request runs asynchronously, so this catch sees only exceptions thrown while
            // building the call, such as during encryption. Network errors go to onFailure in
            // getVerifyCode instead.
            try {
                getVerifyCode(IUserInfoHolder.userInfo.mobile)
                timer.start()

            } catch (e: Exception) {
                e.printStackTrace()
                CenterToast.showToast("获取验证码失败")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun bindBuryPointContext() {
        binding?.bp = buryPointContext
    }

    override fun createBuryPointContext(): BuryPointContextWrapper =
            BuryPointContextWrapper.createDefault()

    /**
     * Runs for 60 s and ticks every 1 s. Each tick disables the button and shows whole seconds
     * left, for example 59,900 ms becomes "59S". When less than a second remains, left becomes 0
     * and onFinish runs directly, so the button is restored early.
     */
    var timer: CountDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.btnGetcode?.isEnabled = false
            val left = millisUntilFinished / 1000
            if (left.toInt() <= 0) {
                onFinish()
            } else {
                binding?.btnGetcode?.text = "${left}S"
            }
        }

        // Re-enables the code button and restores its label. This runs at the end of the
        // countdown, on a zero tick, and after a failed send.
        override fun onFinish() {
            binding?.btnGetcode?.isEnabled = true
            binding?.btnGetcode?.setText(R.string.getverifycode)
        }
    }

    /**
     * A nonzero passwordFlg means the account already has a password, so the old-password field
     * must be filled in.
     */
    private fun hasPassword(): Boolean = IUserInfoHolder.userInfo.passwordFlg != 0

    /**
     * The timer is cancelled and the requests disposed before super.onDestroy, so no later tick or
     * response touches this screen's views.
     */
    override fun onDestroy() {
        timer.cancel()
        disposableHelper.dispose()
        super.onDestroy()
    }

    /**
     * The phone number is encrypted with AESUtils before it is sent. The outcome is reported only
     * through the toast and the timer reset below.
     */
    private fun getVerifyCode(phone: String) {
        AccountApi
                .Manager
                .getApi()
                .sendVerifyCode(AESUtils.encrypt(phone))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>() {
                    override fun onSuccess(data: String?) {
                        CenterToast.showToast("获取验证码成功")
                    }

                    // After the default failure handling, the countdown is cancelled and onFinish
                    // is called so the user can request a code again immediately.
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        timer.cancel()
                        timer.onFinish()
                    }
                })
                ?.let { subscribe ->
                    disposableHelper.addDisposable(subscribe)
                }

    }


}
