/*
 * Dialog that shows a dealer's partly masked WeChat id and copies the real id to the clipboard
 * after a network request. A copy click first checks the agreement toggle, then shows a progress
 * dialog. If the user has no mobile number, the dialog binds the typed phone and code through
 * bindPhone, which chains into fetchWeChat; otherwise it calls fetchWeChat directly. A fetch that
 * returns data copies it and closes the dialog, while failures only hide the progress. The
 * verify-code button checks the phone, requests a code and runs a 60-second countdown, and dismiss
 * tears down the fetch subscription, the timer and the progress.
 */
package com.ralrarix.motorfans.cars.agency

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.dialog.LoadingProgressDialog
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OrangeToast
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.databinding.DialogAgencyWechatBinding
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.agency.AgencyApi
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.ClipboardManagerUtils
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.disposables.Disposable

/**
 * 经销商微信  dialog
 */
class AgencyWeChatDialog(
    context: Context,
    var agency: Agency,
    var selectCityName: String?,
    var listener: OnAgencyWeChatClick? = null
) : Dialog(context, R.style.Dialog) {
    /**
     * Only the fetchWeChat subscription is stored here and disposed in dismiss; the bind-phone and
     * verify-code requests are never kept.
     */
    private var disposable: Disposable? = null
    private var progressDialog: LoadingProgressDialog? = null
    private val binding: DialogAgencyWechatBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.dialog_agency_wechat, null, false
    )
    /**
     * Starts true, so copying is allowed until the user toggles the agreement row.
     */
    private var agreeChecked: Boolean = true
    /**
     * Counts down 60 s in 1 s ticks, keeping the code button disabled and showing the seconds
     * left; for example, 42500 ms left shows "42S".
     */
    var timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.vCodeTV.isEnabled = false
            // Integer division truncates, so a tick with under 1000 ms left yields 0 and finishes
            // early through onFinish.
            val value = millisUntilFinished / 1000
            if (value <= 0) {
                onFinish()
                return
            }
            binding.vCodeTV.text = value.toString() + "S"
        }

        override fun onFinish() { //计时完毕时触发
            binding.vCodeTV.isEnabled = true
            binding.vCodeTV.setText(R.string.getverifycode)
        }
    }

    init {
        setContentView(binding.root)

        this@AgencyWeChatDialog.window?.let {
            it.attributes.apply {
                it.setWindowAnimations(R.style.centerDialogWindowAnim)
                it.setGravity(Gravity.CENTER)
                // Dialog width is the screen width minus 115 converted to px for this root view;
                // height wraps content.
                width = ScreenUtil.getScreenWidth(context) - 115.toPx(binding.root)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                alpha = 1.0f
                // Writes the edited attributes back to the window, which is what applies the width
                // and height.
                it.attributes = this
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * Replaces the span from the first '*' up to, but not including, the last '*' with "****". For
     * "ab**cd*e", first is 2 and last is 6, so "**cd" becomes "****", giving "ab*****e". Input
     * with no '*' or a single '*' is returned unchanged, and any exception also returns the input.
     */
    private fun maskWeChat(weChat: String): String {
        try {
            if (!weChat.contains("*")) return weChat
            val firstContains = weChat.indexOf("*")
            val lastLastContains = weChat.lastIndexOf("*")
            if (firstContains == lastLastContains) return weChat

            val maskStr = weChat.substring(firstContains, lastLastContains)
            // replace swaps every occurrence of maskStr, not only the span found above.
            return weChat.replace(maskStr, "****")
        } catch (e: Exception) {
            return weChat
        }
    }

    private fun dismissProgress() {
        progressDialog?.dismiss()
    }

    override fun dismiss() {
        // Disposing the fetch and cancelling the timer before closing stops their callbacks from
        // updating this dialog after it is dismissed.
        disposable?.dispose()
        timer.cancel()
        dismissProgress()
        super.dismiss()
    }


    /**
     * The phone is encrypted with AESUtils and the code is sent as typed. On success the returned
     * user info is merged into the local holder, token and uid are persisted, and fetchWeChat runs
     * with the progress still showing. On failure only the progress is hidden.
     */
    private fun bindPhone(accountPhone: String, passwordCode: String) {
        AccountApi.Manager.getApi().postBindPhone(
            "setupMobile",
            AESUtils.encrypt(accountPhone),
            passwordCode,
            IUserInfoHolder.userInfo.uid.toString()
        )
            .compose(RxSchedulers.applyFlowableIo())
            .subscribe(object : CommonRetrofitSubscriber<UserInfoEntity>() {
                override fun onSuccess(data: UserInfoEntity) {
                    val localUserInfo = IUserInfoHolder.userInfo
                    UserInfoEntity.copyUserInfo(data, localUserInfo, true)
                    SharePrefrenceUtil.getInstance().keep("token", localUserInfo.getToken())
                    SharePrefrenceUtil.getInstance().keep("uid", localUserInfo.getUid())
                    fetchWeChat()
                }

                override fun onFailure(e: RetrofitException) {
                    super.onFailure(e)
                    dismissProgress()
                }
            })
    }

    private fun fetchWeChat() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // Uses the dealer's city, falling back to the cached location city.
        params["cityName"] = agency.city
            ?: LocationManager.getInstance().getLocationCache().cityName
        params["shopId"] = agency.shopId.toString()
        params["locationProvinceName"] = LocationManager.getInstance().getLocationCache().province
        params["locationCityName"] = LocationManager.getInstance().getLocationCache().cityName
        // "1" when a location cache exists, otherwise "0".
        params["positionFlag"] =
            if (LocationManager.getInstance().haveCache()) "1" else "0"
        disposable = AgencyApi.Factory.getApi().getWeChat(params)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // A non-null id is copied with a toast, and dismiss also hides the progress. A
                    // null result only hides the progress and leaves the dialog open.
                    if (data != null) {
                        ClipboardManagerUtils.copyText(
                            context,
                            data,
                            "复制成功，去微信添加商家"
                        )
                        dismiss()
                    } else {
                        dismissProgress()
                    }
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    dismissProgress()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.vWeChatCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //经销商微信弹窗->【复制微信号】点击
                MotorLogManager.track(
                    "A_10029003106",
                    Pair.create("shop_id", agency.shopId.toString())
                )

                // With the agreement unticked, no progress is shown and no request is made.
                if (!agreeChecked) {
                    CenterToast.showToast("勾选并同意商家获取手机号后再试")
                    return
                }
                showProgress()
                // Users without a mobile number must bind one first. onCopyClick is called only on
                // the already-bound path, and right after the fetch starts rather than after it
                // succeeds.
                if (IUserInfoHolder.userInfo.mobile.isNullOrEmpty()) { // 用户未绑定手机号
                    val phone = binding.vPhoneET.text.toString()
                    val verifyCode = binding.vCodeET.text.toString()
                    bindPhone(phone, verifyCode)
                } else {
                    fetchWeChat()
                    listener?.onCopyClick(agency)
                }
            }

        })
        binding.vCloseIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        binding.vRadioLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (agreeChecked) {
                    binding.vSelectIV.setImageResource(R.drawable.button_gouxuan_default)
                    binding.vWeChatCopy.setBackgroundResource(R.drawable.bg_agency_wechat_un_copy)
                    agreeChecked = false
                } else {
                    binding.vSelectIV.setImageResource(R.drawable.gougou_xuan)
                    binding.vWeChatCopy.setBackgroundResource(R.drawable.shape_gradient_ff653c_to_ff3c08_radius_45)
                    agreeChecked = true
                }
            }
        })
        // Rejects an empty or malformed phone, then requests a code and starts the countdown
        // without waiting for the request result.
        binding.vCodeTV.setOnClickListener {
            val phone = binding.vPhoneET.text.toString()

            if (phone.isEmpty()) {
                CenterToast.showToast(R.string.account_phone)
                return@setOnClickListener
            }
            if (!StringUtil.isMobileNO(phone)) {
                CenterToast.showToast(R.string.erroe_phone)
                return@setOnClickListener
            }

            requestVerifyCode(phone)
            timer.start()
        }
        // A null merchantWechat shows an empty label.
        binding.vKnowBtn.text = maskWeChat(agency.merchantWechat ?: "")
        // The phone and code inputs appear only for users with no mobile number on record.
        binding.vBindPhoneLL.visibility =
            if (IUserInfoHolder.userInfo.mobile.isNullOrEmpty()) View.VISIBLE else View.GONE
    }


    private fun requestVerifyCode(phone: String) {

        AccountApi.Manager.getApi().sendVerifyCode(AESUtils.encrypt(phone))
            .compose(RxSchedulers.applyFlowableIo())
            .subscribe(object : CommonRetrofitSubscriber<String>() {
                override fun onSuccess(data: String) {
                    OrangeToast.showToast("获取验证码成功")
                }
            })
    }


    private fun showProgress() {
        // The progress dialog is created on first use and reused for later clicks.
        if (null == progressDialog) {
            progressDialog = LoadingProgressDialog(context, "")
        }
        progressDialog?.show()
    }

    override fun show() {
        super.show()
        // Logs an exposure event with the shop id every time the dialog is shown.
        MotorLogManager.track(
            "A_10029003105",
            Pair.create("shop_id", agency.shopId.toString())
        )
    }


}
