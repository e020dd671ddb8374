/*
 * Lets the user enter a new mobile number and the SMS code sent to it. The dialog itself only
 * forwards trimmed input, with itself, to Model.callback. The companion helpers do the work:
 * runGetCode checks the number, sends it encrypted to AccountApi and starts the dialog's countdown
 * on success. runCommit checks the number and the code, then verifies them with the user's uid and
 * hands the number on. The timer is shared by startCountDown and dismiss, and startCountDown needs
 * onCreate to have run first.
 */
package com.ralrarix.motorfans.modules.agency.drive

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder

/**
 * Changing the mobile number a dealer will call: the new number and the SMS code sent to it. The
 * page that opens it decides what the buttons do (usually runGetCode and runCommit).
 */
class ChangePhoneDialog(context: Context, private val model: Model) : Dialog(context) {

    /** The dialog's title, the number to start with and the hint under it (both optional). */
    class Model(val title: String, val mobile: String?, val hint: String?, val callback: Callback)

    /**
     * Only the close button dismisses the dialog itself; commit and get-code leave it open, so the
     * receiver decides when to close it or start the countdown.
     */
    interface Callback {
        fun onCommitClicked(mobile: String?, vcode: String?, dialog: ChangePhoneDialog)

        fun onGetCodeClicked(mobile: String?, dialog: ChangePhoneDialog)

        fun onCloseClicked()
    }

    /**
     * Assigned in onCreate; touching these before the dialog is shown throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mobileET: EditText
    private lateinit var codeET: EditText
    private lateinit var getCodeTV: TextView
    /**
     * Kept so a restart or dismiss can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, since Android rejects window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_phone)
        findViewById<TextView>(R.id.change_phone_title).text = model.title
        findViewById<TextView>(R.id.change_phone_hint).apply {
            text = model.hint ?: ""
            // A null or empty hint hides the line entirely rather than leaving a blank gap.
            visibility = if (model.hint.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        }
        mobileET = findViewById(R.id.change_phone_mobile)
        codeET = findViewById(R.id.change_phone_code)
        getCodeTV = findViewById(R.id.change_phone_get_code)
        // With no starting number the field stays empty.
        model.mobile?.let { mobileET.setText(it) }
        // The dialog is passed along so the receiver can call startCountDown or dismiss on it.
        getCodeTV.setOnClickListener { model.callback.onGetCodeClicked(mobileET.text.toString().trim(), this) }
        findViewById<TextView>(R.id.change_phone_commit).setOnClickListener {
            model.callback.onCommitClicked(mobileET.text.toString().trim(), codeET.text.toString().trim(), this)
        }
        findViewById<ImageView>(R.id.change_phone_close).setOnClickListener {
            model.callback.onCloseClicked()
            // dismiss also cancels any running countdown through the override below.
            dismiss()
        }
    }

    /** The code was sent: the button waits 60 seconds before it can send again. */
    fun startCountDown() {
        // Cancelling first keeps two timers from writing the label at once.
        timer?.cancel()
        getCodeTV.isEnabled = false
        // 60 seconds with a tick each second; the label shows whole seconds left, e.g. 59,400 ms
        // left shows 59.
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                getCodeTV.text = context.getString(R.string.change_phone_wait, (millisUntilFinished / 1000).toInt())
            }

            // Once finished, the button can send again and gets its normal text back.
            override fun onFinish() {
                getCodeTV.isEnabled = true
                getCodeTV.setText(R.string.change_phone_get_code)
            }
        }.start()
    }

    override fun dismiss() {
        // Stops ticks from updating the label after the dialog is gone.
        timer?.cancel()
        super.dismiss()
    }

    companion object {

        /**
         * The whole string must be "1" followed by exactly ten digits: an 11-digit "12345678901"
         * passes, while a 10-digit or prefixed number fails, and null fails.
         */
        private fun isMobile(mobile: String?): Boolean = mobile != null && mobile.matches(Regex("1\\d{10}"))

        /** Sends the SMS code to the number, then counts down on the dialog. */
        @JvmStatic
        fun runGetCode(dialog: ChangePhoneDialog, activity: Activity, mobile: String?) {
            // An invalid number shows a toast and sends nothing.
            if (!isMobile(mobile)) {
                CenterToast.showToast(activity.getString(R.string.change_phone_wrong_mobile))
                return
            }
            // The number is sent AES-encrypted; only on success does the countdown start, so a
            // failed send leaves the button usable.
            AccountApi.Manager.getApi().sendVerifyCode(AESUtils.encrypt(mobile))
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                        override fun onSuccess(data: String?) {
                            dialog.startCountDown()
                        }
                    })
        }

        /** Checks the code of the number; when right, closes the dialog and hands the number on. */
        @JvmStatic
        fun runCommit(dialog: ChangePhoneDialog, activity: Activity, mobile: String?, vcode: String?, onChanged: (String?) -> Unit) {
            // The number is checked before the code, so only one toast shows per tap.
            if (!isMobile(mobile)) {
                CenterToast.showToast(activity.getString(R.string.change_phone_wrong_mobile))
                return
            }
            if (vcode.isNullOrEmpty()) {
                CenterToast.showToast(activity.getString(R.string.change_phone_no_code))
                return
            }
            // The current user's uid goes with the encrypted number and the code.
            AccountApi.Manager.getApi().postCheckCode(IUserInfoHolder.userInfo.uid.toString(), AESUtils.encrypt(mobile), vcode)
                    .compose(RxSchedulers.applyFlowableIo())
                    .subscribeWith(object : CommonRetrofitSubscriber<Void>() {
                        override fun onSuccess(data: Void?) {
                            // The dialog closes before onChanged gets the checked number.
                            dialog.dismiss()
                            onChanged(mobile)
                        }

                        // Failure leaves the dialog open for another try.
                        override fun onFailure(e: RetrofitException?) {
                            super.onFailure(e)
                        }
                    })
        }
    }
}
